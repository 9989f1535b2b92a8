/*
 * Callers set the fields, then build creates the directory, measures the disk it is on and derives
 * the limit; directory and cleanupDispatcher must be set first, as reading an unset lateinit
 * throws.
 */
package diskcache

import android.os.StatFs
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/** An image disk cache: its directory and the most bytes it may hold. */
class ImageDiskCache(val directory: Path, val maxSize: Long, val fileSystem: FileSystem, val cleanupDispatcher: CoroutineDispatcher)

/** Builds the disk cache in its directory, sized maxSizePercent of that disk within the two bounds. */
class ImageDiskCacheBuilder {
    var fileSystem: FileSystem = FileSystem.SYSTEM
    var maxSizePercent = 0.0
    var minimumMaxSizeBytes = 0L
    var maximumMaxSizeBytes = Long.MAX_VALUE
    lateinit var cleanupDispatcher: CoroutineDispatcher
    lateinit var directory: Path

    fun build(): ImageDiskCache {
        fileSystem.createDirectories(directory)
        val diskBytes = StatFs(directory.toFile().absolutePath).totalBytes
        // For example 0.02 of a 64,000,000,000-byte disk gives 1,280,000,000 bytes before clamping
        // into the bounds; the default 0.0 yields the minimum bound.
        val maxSize = (maxSizePercent * diskBytes).toLong().coerceIn(minimumMaxSizeBytes, maximumMaxSizeBytes)
        return ImageDiskCache(directory, maxSize, fileSystem, cleanupDispatcher)
    }
}
