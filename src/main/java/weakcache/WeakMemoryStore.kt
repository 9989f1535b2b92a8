/*
 * Overflow store that LruStrongMemoryStore fills with evicted bitmaps; a collected entry stays in
 * the map, and get yields null for it.
 */
package weakcache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/** Bitmaps held weakly: found by key until the garbage collector takes them. */
class WeakMemoryStore {

    private val bitmaps = HashMap<String, WeakReference<Bitmap>>()

    @Synchronized
    fun get(key: String): Bitmap? = bitmaps[key]?.get()

    @Synchronized
    fun set(key: String, bitmap: Bitmap) {
        bitmaps[key] = WeakReference(bitmap)
    }
}
