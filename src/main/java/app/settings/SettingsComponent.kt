/*
 * The settings screen's component: one interactor, the app's settings store serving as both data
 * and state, and a view built in code as a vertical column of buttons.
 */
package app.settings

import android.widget.Button
import android.widget.LinearLayout
import app.settingsview.SettingsViewProvider
import di.AppComponent
import ru.aldera.hivetaxidriverapp.ribs.settings.SettingsRouter
import uz.royaltaxi.driver.R

/** The settings screen's component. Its view offers logging out, changing the server and about. */
class SettingsComponent(private val app: AppComponent) : SettingsDependencies {

    /**
     * Created once with the component, so getInteractor and the view's buttons share the same
     * interactor and its router.
     */
    private val interactor = SettingsInteractor(app)

    override fun getInteractor() = interactor

    override fun getSettingsData() = app.settingsStore()

    override fun getSettingsState() = app.settingsStore()

    override fun getSettingsView() = SettingsViewProvider { parent ->
        val router = interactor.router as SettingsRouter
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Buttons appear in list order; confirm gets 0 for logging out and 1 for changing the
            // server.
            val entries = listOf(
                R.string.settings_logout to { router.confirm(0) },
                R.string.settings_change_server to { router.confirm(1) },
                R.string.settings_about to { router.openAbout() },
            )
            for ((text, action) in entries) addView(Button(context).apply {
                setText(text)
                // action is the lambda from the pair, so the router method runs at click time, not
                // when the view is built.
                setOnClickListener { action() }
            })
        }
    }
}
