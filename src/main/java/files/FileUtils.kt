/*
 * Names the image_cache folder under a given directory without creating it.
 */
package files

import java.io.File

object FileUtils {
    /** The image cache's folder inside the app's cache folder. */
    fun cacheSubdirectory(cacheDir: File) = File(cacheDir, "image_cache")
}
