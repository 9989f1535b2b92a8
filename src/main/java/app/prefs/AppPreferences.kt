/*
 * Wraps the private "preferences" file; reset removes every key, and apply commits in memory at
 * once and writes to disk in the background.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The driver's login preferences: identity, kind of account and the chosen organisation. */
class AppPreferences(@JvmField val context: Context) {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    fun reset() = preferences.edit().clear().apply()
}
