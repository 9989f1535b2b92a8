package app

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

class StartupTest : AppTest() {

    private fun start(): Pair<ActivityStart, () -> Intent?> {
        val activity = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        val started = shadowOf(activity)
        return activity to { started.nextStartedActivity }
    }

    @Test
    fun registeredDriverReachesTheMainScreen() {
        standIn()
        app.preferences().preferences.edit().putString("identity", "driver-7").commit()
        app.network().getCentralLoginHelper().setOrganizationPackage("uz.royaltaxi.park.north")
        val (activity, next) = start()
        var intent: Intent? = null
        waitFor { intent = next(); intent != null }
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(listOf("UZ", "KZ", "KG"), app.sessionStore().countries)
        assertTrue(app.preferences().preferences.getBoolean("isHaveOtherOrganizations", false))
    }
}
