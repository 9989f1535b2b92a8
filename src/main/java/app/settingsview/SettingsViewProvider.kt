/*
 * A fun interface, so a lambda can build the view from its parent.
 */
package app.settingsview

import android.view.View
import android.view.ViewGroup

/** Makes the settings screen's view. */
fun interface SettingsViewProvider {
    fun createView(parent: ViewGroup): View
}
