/*
 * Builds the app's long-lived objects once, when App creates it, and hands out the same instance
 * of each through plain getters, so every RIB component that reads from here shares them.
 */
package di

import android.content.Context
import app.di.UserSessionComponentBuilder
import app.prefs.AppPreferences
import ru.aldera.hivetaxidriverapp.data.SessionStore
import ru.aldera.hivetaxidriverapp.data.SettingsStore
import ru.aldera.hivetaxidriverapp.data.ShiftRepository
import ru.aldera.hivetaxidriverapp.data.network.Network
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/** The app-wide component: stores, network and bus, one of each. */
class AppComponent(val context: Context) {

    private val sessionStore = SessionStore()
    private val shiftRepository = ShiftRepository()
    private val preferences = AppPreferences(context)
    private val settingsStore = SettingsStore(context)
    private val bus = HiveBus()
    /**
     * Made on the first network() call instead of with the component; its constructor reads the
     * settings and preferences stores from this component.
     */
    private val network by lazy { Network(this) }
    private val userSessionComponentBuilder = UserSessionComponentBuilder(this)

    /** The component every RIB tree hangs from. */
    val root: AppComponent
        get() = this

    fun sessionStore() = sessionStore

    fun shiftRepository() = shiftRepository

    fun preferences() = preferences

    fun settingsStore() = settingsStore

    fun bus() = bus

    fun network() = network

    fun getUserSessionComponentBuilder() = userSessionComponentBuilder
}
