/*
 * Checks where the launcher sends a driver, depending on the saved identity and on the
 * organisation, server and country lists in the backend data. launch() builds ActivityStart and
 * waits until either the application or the activity records a started activity, then returns that
 * activity's class name. The launched instance is kept in start, so a test can check afterwards
 * that it finished. organizations(n) replaces the "organizations" entry of standIn.data with its
 * first n items, so a test can offer none, one or all of them before launching. prefs and helper
 * are getters, so they are read afresh from app on each use.
 */
package app

import android.content.Intent
import android.widget.ListView
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityInitPin
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistration
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import uz.royaltaxi.driver.R

class StartupTest : AppTest() {

    private val prefs get() = app.preferences().preferences
    private val helper get() = app.network().getCentralLoginHelper()
    private lateinit var start: ActivityStart

    /** Starts the launcher and gives the name of the activity it opens. */
    private fun launch(): String {
        start = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        var next: Intent? = null
        waitFor { next = shadowOf(context).nextStartedActivity ?: shadowOf(start).nextStartedActivity; next != null }
        return next!!.component!!.className
    }

    private fun organizations(count: Int) = standIn.data.add("organizations", JsonArray().apply {
        // The new array is filled from the old entry before add() replaces it, so the original
        // items are still there to copy; a count above the list size copies them all.
        standIn.data["organizations"].asJsonArray.take(count).forEach { add(it) }
    })

    @Test
    fun registeredDriverReachesTheMainScreen() {
        prefs.edit().putString("identity", "driver-7").commit()
        helper.setOrganizationPackage("uz.royaltaxi.park.south")
        assertEquals(MainActivity::class.java.name, launch())
        assertTrue(start.isFinishing)
        // The session takes the countries in the order the backend gives them.
        // isHaveOtherOrganizations is true because the unchanged data offers more than one
        // organisation.
        assertEquals(listOf("UZ", "KZ", "KG"), app.sessionStore().countries)
        assertTrue(prefs.getBoolean("isHaveOtherOrganizations", false))
        assertEquals("uz.royaltaxi.park.south", helper.organizationPackage)
    }

    @Test
    fun withoutOrganisationsOrIdentityTheStartGoesToRegistration() {
        // A JSON null list with no saved identity still leads to registration, but only after the
        // servers and countries have been requested.
        standIn.data.add("organizations", JsonNull.INSTANCE)
        assertEquals(ActivityStartRegistration::class.java.name, launch())
        assertNull(helper.organizationPackage)
        assertTrue(standIn.requests.containsAll(listOf("/servers", "/countries")))
    }

    @Test
    fun noOrganisationTakesTheAppsOwnPackage() {
        organizations(0)
        launch()
        // With an empty list, the app's own package name becomes the organisation package.
        assertEquals(context.packageName, helper.organizationPackage)
    }

    @Test
    fun theOnlyOrganisationIsChosen() {
        organizations(1)
        launch()
        assertEquals("uz.royaltaxi.park.north", helper.organizationPackage)
    }

    @Test
    fun severalOrganisationsAreOfferedByName() {
        // The activity is built directly rather than through launch(), because with several
        // organisations it shows a picker fragment whose ListView is read from the fragment
        // manager.
        start = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        waitFor { start.supportFragmentManager.fragments.isNotEmpty() }
        val list = start.supportFragmentManager.fragments[0].view as ListView
        assertEquals("South Park", list.adapter.getItem(1))
        assertTrue(prefs.getBoolean("isHaveOtherOrganizations", false))
        // Picking position 1 sets that organisation's package, and loading then goes on to request
        // the servers.
        list.performItemClick(list, 1, 1)
        assertEquals("uz.royaltaxi.park.south", helper.organizationPackage)
        waitFor { standIn.requests.contains("/servers") }
    }

    @Test
    fun aServerListErrorGoesToRegistration() {
        prefs.edit().putString("identity", "driver-7").commit()
        organizations(1)
        // Even with an identity and a single organisation, a null server list leads to
        // registration instead of the main screen.
        standIn.data.add("servers", JsonNull.INSTANCE)
        assertEquals(ActivityStartRegistration::class.java.name, launch())
    }

    @Test
    fun noCountriesEndTheApp() {
        organizations(1)
        standIn.data.add("countries", JsonArray())
        // No activity is started here; the launcher finishes itself, so the test waits on
        // isFinishing and reads the error toast after that.
        start = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        waitFor { start.isFinishing }
        assertEquals(text(R.string.load_countries_error_message), toast())
    }

    @Test
    fun aCarAccountEntersItsPinFirst() {
        organizations(1)
        // With "other" set to "car", the launcher opens the PIN screen before anything else.
        prefs.edit().putString("identity", "car-3").putString("other", "car").commit()
        assertEquals(ActivityInitPin::class.java.name, launch())
    }
}
