/*
 * Exercises the settings screen's log-out, its server change and its about list under Robolectric.
 * openSettings runs before every test: it opens home, takes entry 0 and fetches the SettingsRouter
 * from Navigation. It then writes an "identity" key into each of four preference files and sets
 * one session country, so each test can see which of these survive. confirm() passes an action
 * number to the router and presses the confirmation dialog; as the test names show, action 0 logs
 * out and action 1 changes the server. kept() reports whether a file still holds the seeded key.
 */
package app

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.settings.SettingsRouter
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import uz.royaltaxi.driver.R

class SettingsTest : AppTest() {

    private lateinit var activity: MainActivity
    private lateinit var router: SettingsRouter
    /**
     * These are the preference files a log-out is expected to empty; both the setup and the
     * log-out test loop over this list.
     */
    private val files = listOf("preferences", "loginActivity", "settings", "freshchat_user")

    @Before
    fun openSettings() {
        activity = home()
        entry<View>(0)
        router = Navigation.findRouter("SettingsRouter") as SettingsRouter
        // commit() writes synchronously, unlike apply(), so every key is stored before any test
        // starts.
        for (file in files) context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString("identity", "x").commit()
        app.sessionStore().setCountries(listOf("UZ"))
    }

    private fun confirm(action: Int) {
        router.confirm(action)
        press("DialogSettingsConfirm")
    }

    private fun kept(file: String) = context.getSharedPreferences(file, Context.MODE_PRIVATE).contains("identity")

    @Test
    fun logOutClearsTheDriversData() {
        confirm(0)
        for (file in files) assertFalse(file, kept(file))
        assertNull(app.sessionStore().countries)
        assertTrue(activity.isFinishing)
        assertTrue(Navigation.routers.isEmpty())
    }

    @Test
    fun changingTheServerStartsAgain() {
        confirm(1)
        assertFalse(kept("preferences"))
        // The server change clears only "preferences"; "settings" keeps its key, unlike after a
        // log-out.
        assertTrue(kept("settings"))
        assertTrue(activity.isFinishing)
        val next: Intent = shadowOf(context).nextStartedActivity
        assertEquals(ActivityStart::class.java.name, next.component!!.className)
        // The flag is tested by bit mask because other flags may be set on the same intent.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun anOpenShiftRefusesBoth() {
        app.shiftRepository().shiftOpened.set(true)
        confirm(0)
        assertEquals(text(R.string.home_message_need_shift_end), toast())
        confirm(1)
        assertEquals(text(R.string.message_need_shift_end_for_change_server), toast())
        // With a shift open, neither action clears a file or finishes the activity.
        for (file in files) assertTrue(kept(file))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aboutEntriesOpenTheirLinks() {
        router.openAbout()
        val list = activity.screensContainer.getChildAt(activity.screensContainer.childCount - 1) as ListView
        // The four about entries are clicked in order, so each link lines up with positions 0 to
        // 3; an entry that starts no activity gives null, as the first one does here.
        val links = (0 until 4).map {
            list.performItemClick(list, it, it.toLong())
            shadowOf(context).nextStartedActivity?.dataString
        }
        assertEquals(listOf(null, "https://www.company.example/privacy-policy", "https://www.company.example/terms", "http://help.vendor.example"), links)
    }
}
