/*
 * Runs the launcher once as a registered driver and prints each screen it passes through,
 * returning early unless the first screen it opens is MainActivity.
 */
package app

import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import uz.royaltaxi.driver.R

/**
 * The README's start command: the launcher activity under Robolectric against the backend
 * stand-in, for a registered driver of the first organisation, printing each screen it reaches.
 */
class StartLauncher : AppTest() {

    @Test
    fun start() {
        app.preferences().preferences.edit().putString("identity", "driver").commit()
        app.network().getCentralLoginHelper().setOrganizationPackage("uz.royaltaxi.park.north")
        val start = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        println("Screen: ActivityStart")
        var next: Intent? = null
        // The next activity may be started from the application context or from the launcher
        // activity itself, so both shadows are polled until one of them gives an intent.
        waitFor { next = shadowOf(context).nextStartedActivity ?: shadowOf(start).nextStartedActivity; next != null }
        println("Screen: " + next!!.component!!.className)
        if (next!!.component!!.className != MainActivity::class.java.name) return
        // MainActivity is built from the very intent the launcher started, so it runs with what
        // the launcher put in that intent.
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idle()
        println("Home screen: " + Navigation.routers.joinToString { it.tag })
        println("Home entries: " + context.resources.getStringArray(R.array.home_entries).joinToString())
        println("Backend requests: " + standIn.requests)
    }
}
