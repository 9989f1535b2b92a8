/*
 * Writes go to the strong store alone, and maxSize is the strong store's limit, so over a
 * FallbackStrongStore it reports 0.
 */
package memorycache

import android.graphics.Bitmap
import weakcache.WeakMemoryStore

/** The image memory cache: the strong store first, then what the weak store still holds. */
class CombinedMemoryCache(private val strong: StrongMemoryStore, private val weak: WeakMemoryStore) {

    val maxSize: Int
        get() = strong.maxSize

    fun get(key: String): Bitmap? = strong.get(key) ?: weak.get(key)

    fun set(key: String, bitmap: Bitmap) = strong.set(key, bitmap)
}
