/*
 * First level of a bitmap memory cache, backed by LruCache, with WeakMemoryStore as its overflow.
 */
package strongcache

import android.graphics.Bitmap
import android.util.LruCache
import memorycache.StrongMemoryStore
import weakcache.WeakMemoryStore

/** Holds bitmaps up to maxSize bytes, least recently used out first; an evicted one goes to the weak store. */
class LruStrongMemoryStore(override val maxSize: Int, private val weak: WeakMemoryStore) : StrongMemoryStore {

    private val cache = object : LruCache<String, Bitmap>(maxSize) {
        // Sizes are byte counts, so a bitmap bigger than maxSize is evicted right after put and
        // goes straight to the weak store.
        override fun sizeOf(key: String, value: Bitmap) = value.allocationByteCount

        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Bitmap, newValue: Bitmap?) {
            // Only evictions for space move a bitmap; one that is replaced or removed is dropped.
            if (evicted) weak.set(key, oldValue)
        }
    }

    override fun get(key: String): Bitmap? = cache.get(key)

    override fun set(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
