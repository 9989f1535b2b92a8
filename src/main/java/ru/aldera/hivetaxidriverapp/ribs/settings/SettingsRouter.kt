/*
 * Builds the settings view from the component's settingsView and adds two actions: a confirmation
 * dialog whose SettingsActionListener carries the chosen action, and the about screen added to
 * home. The component must also implement AboutDependencies, or openAbout fails on its cast.
 */
package ru.aldera.hivetaxidriverapp.ribs.settings

import android.view.ViewGroup
import app.about.AboutDependencies
import app.rib.Router
import app.settings.SettingsActionListener
import app.settings.SettingsDependencies
import i3.AboutComponent
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.about.AboutRouter
import uz.royaltaxi.driver.R

/** The settings screen. */
class SettingsRouter(component: SettingsDependencies) : Router(component) {

    override fun createView(parent: ViewGroup) = (component as SettingsDependencies).settingsView.createView(parent)

    /** Asks before action 0 (log out) or 1 (change server) runs. */
    fun confirm(action: Int) {
        // Any value other than 0, not just 1, gets the change-server text.
        val message = if (action == 0) R.string.settings_logout_confirm else R.string.settings_change_server_confirm
        showDialog("DialogSettingsConfirm", message, SettingsActionListener(this, action))
    }

    fun openAbout() = Navigation.addRouterToHome(AboutRouter(AboutComponent(component as AboutDependencies)), true)
}
