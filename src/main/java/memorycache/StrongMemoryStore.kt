/*
 * The contract CombinedMemoryCache reads and writes through, and FallbackStrongStore fulfils.
 */
package memorycache

import android.graphics.Bitmap

/** Bitmaps held strongly, up to maxSize bytes. */
interface StrongMemoryStore {
    val maxSize: Int

    fun get(key: String): Bitmap?

    fun set(key: String, bitmap: Bitmap)
}
