/*
 * A process-wide holder for the disk cache, null until something assigns it.
 */
package loaderutil

import diskcache.ImageDiskCache

/** The one image disk cache of the process, made on first use. */
object SharedDiskCache {
    var diskCache: ImageDiskCache? = null
}
