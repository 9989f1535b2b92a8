/*
 * Adds one to the integer stored under screen_ plus kind, so kind 1 updates screen_1; apply saves
 * it asynchronously.
 */
package p1

import android.content.SharedPreferences

/** Counts a view of the screen of this kind (1: about) when it is made. */
class Tracker(analytics: SharedPreferences, kind: Int) {
    init {
        val key = "screen_$kind"
        analytics.edit().putInt(key, analytics.getInt(key, 0) + 1).apply()
    }
}
