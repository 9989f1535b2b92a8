/*
 * Acts as a zero-argument factory for an image loader's caches, choosing the cache by kind. The
 * memory cache combines a weak store with a strong store, both sharing that same weak store. The
 * strong store is an LRU bounded by a share of the app's heap class. The disk cache is built once
 * per process under a lock on SharedDiskCache and reused on every later call.
 */
package app.imagecache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

import androidx.core.content.ContextCompat

import diskcache.ImageDiskCacheBuilder

import fallback.FallbackStrongStore

import files.FileUtils

import kotlin.jvm.internal.Lambda

import loaderconfig.LoaderBuilder

import loaderutil.SharedDiskCache

import memorycache.CombinedMemoryCache
import memorycache.StrongMemoryStore

import kotlinx.coroutines.Dispatchers

import okio.FileSystem
import okio.Path.Companion.toOkioPath

import strongcache.LruStrongMemoryStore

import weakcache.WeakMemoryStore

// kind 0 builds the memory cache, any other kind returns the shared disk cache
class BitmapCacheProvider(context: LoaderBuilder, val kind: Int) : Lambda<Any>(0), () -> Any {

    val context = context

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val context = this.context.applicationContext as Context
                // The memory share of the heap is 20% normally and 15% on low-RAM devices. If the
                // lookup throws, the share stays at 0.2.
                var fractionMemory = 0.2
                try {
                    val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        fractionMemory = 0.15
                    }
                } catch (e: Exception) {
                }
                val bitmapPool = WeakMemoryStore()
                val maxSize: Int
                if (fractionMemory > 0.0) {
                    // A memoryClass of 256 is used when the lookup fails. Apps with the large-heap
                    // flag use largeMemoryClass instead.
                    var memoryClass = 256
                    try {
                        val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                        memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                            manager.largeMemoryClass
                        else
                            manager.memoryClass
                    } catch (e: Exception) {
                    }
                    val bytesPerUnit = 1024.0
                    // memoryClass is in megabytes, so it is scaled to bytes. For example, 0.2 ×
                    // 256 × 1024 × 1024 = 53,687,091.2, which truncates to 53,687,091 bytes.
                    maxSize = (fractionMemory * memoryClass * bytesPerUnit * bytesPerUnit).toInt()
                } else {
                    maxSize = 0
                }
                // A non-positive size gives FallbackStrongStore instead of an LRU, still backed by
                // the same weak store.
                val allocator: StrongMemoryStore =
                    if (maxSize > 0) LruStrongMemoryStore(maxSize, bitmapPool) else FallbackStrongStore(bitmapPool, 17)
                return CombinedMemoryCache(allocator, bitmapPool)
            }
            else -> {
                val context = this.context.applicationContext as Context
                // The lock means only one thread can build the disk cache. Any other caller waits
                // and then gets the stored instance.
                synchronized(SharedDiskCache) {
                    var diskCache = SharedDiskCache.diskCache
                    if (diskCache == null) {
                        val builder = ImageDiskCacheBuilder()
                        builder.fileSystem = FileSystem.SYSTEM
                        builder.maxSizePercent = 0.02
                        builder.minimumMaxSizeBytes = 10L * 1024L * 1024L
                        // Size bounds are 10,485,760 bytes and 262,144,000 bytes around the 2%
                        // setting.
                        builder.maximumMaxSizeBytes = 250L * 1024L * 1024L
                        builder.cleanupDispatcher = Dispatchers.IO
                        // A null cacheDir throws before anything is stored, so a later call tries
                        // again.
                        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        // The parent directory is created before the subdirectory is chosen inside
                        // it.
                        cacheDir.mkdirs()
                        val file = FileUtils.cacheSubdirectory(cacheDir)
                        builder.directory = file.toOkioPath()
                        diskCache = builder.build()
                        SharedDiskCache.diskCache = diskCache
                    }
                    return diskCache
                }
            }
        }
    }
}
