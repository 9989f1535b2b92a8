/*
 * Holds nothing itself: get always misses and set passes the bitmap to the weak store, so lookups
 * fall through to it.
 */
package fallback

import android.graphics.Bitmap
import memorycache.StrongMemoryStore
import weakcache.WeakMemoryStore

/** Kind 17: the strong store used when no memory may be spent; bitmaps go to the weak store only. */
class FallbackStrongStore(private val weak: WeakMemoryStore, kind: Int) : StrongMemoryStore {

    override val maxSize = 0

    override fun get(key: String): Bitmap? = null

    override fun set(key: String, bitmap: Bitmap) = weak.set(key, bitmap)
}
