/*
 * Fetches each store from the app component once, at construction, and exposes them to Java
 * callers as plain fields.
 */
package app.settings

import di.AppComponent
import presentation.BasePresenter

/** The settings screen's logic: the stores that logging out and changing the server clear. */
class SettingsInteractor(app: AppComponent) : BasePresenter() {
    @JvmField
    val shiftRepository = app.shiftRepository()

    @JvmField
    val appPreferences = app.preferences()

    @JvmField
    val settingsStore = app.settingsStore()

    @JvmField
    val sessionStore = app.sessionStore()
}
