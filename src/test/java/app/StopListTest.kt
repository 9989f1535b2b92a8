/*
 * Tests how installed apps named by the block list end a shift and fill the stop list screen.
 * install() registers a package with a given label in Robolectric's package manager, so the app
 * sees it as installed. rows() treats every child of the view's container as one row, and name()
 * reads a row's app-name text. In the first test the check is reached through home(). The second
 * stops the backend and runs the periodic sync by hand. The third builds a StopListRouter itself
 * from the main router's session component.
 */
package app

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import app.main.MainPresenter
import app.main.PeriodicSyncTask
import app.stoplist.StopListComponent
import app.stoplist.StopListInteractor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListRouter
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListView
import uz.royaltaxi.driver.R

class StopListTest : AppTest() {

    private fun install(name: String, label: String) = shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply {
            packageName = name
            nonLocalizedLabel = label
        }
    })

    private fun rows(view: StopListView) = view.binding.container.let { rows -> List(rows.childCount) { rows.getChildAt(it) as ViewGroup } }

    private fun name(row: ViewGroup) = row.findViewById<TextView>(R.id.tv_item_stop_list_app_name).text.toString()

    @Test
    fun aBlockedAppEndsTheShiftAndOpensTheStopList() {
        install("com.fakegps.route", "Fake GPS")
        app.shiftRepository().shiftOpened.set(true)
        val home = home()
        // The stop list opens asynchronously, so the test waits for its router before reading its
        // view, the newest child of the screens container.
        waitFor { Navigation.findRouter("StopListRouter") != null }
        val view = home.screensContainer.getChildAt(home.screensContainer.childCount - 1) as StopListView
        waitFor { rows(view).size == 1 }
        assertEquals("Fake GPS", name(rows(view)[0]))
        // The shift is ended by a shift_end socket message that the backend records; the shift
        // flag is cleared only later, hence the final wait.
        assertTrue(standIn.requests.contains("ws:shift_end"))
        waitFor { !app.shiftRepository().shiftOpened.get() }
    }

    @Test
    fun withoutAListTheCheckEnds() = runBlocking {
        // With the server shut down the list cannot be fetched; withTimeout fails the test if
        // run() takes more than five seconds, and the raw list must stay null.
        standIn.stop()
        val presenter = MainPresenter(app)
        withTimeout(5000) { PeriodicSyncTask(presenter).run() }
        assertNull(presenter.session.listRaw)
    }

    @Test
    fun theStopListFollowsTheInstalledApps() {
        install("com.example.one", "One")
        install("com.example.two", "Two")
        home()
        val builder = (Navigation.findRouter("MainRouter")!!.component as app.di.UserSessionComponent).stopListComponentBuilder()
        // stopIds is set on the builder before build(); since both installed packages are named,
        // two rows are expected.
        builder.stopIds = setOf("com.example.one", "com.example.two")
        val router = StopListRouter(builder.build())
        val view = show<StopListView>(router)
        waitFor { rows(view).size == 2 }
        val interactor = router.component.interactor as StopListInteractor
        // Narrowing the interactor's stopNames removes the row of the package that is no longer
        // named.
        interactor.stopNames.value = setOf("com.example.two")
        waitFor { rows(view).size == 1 && name(rows(view)[0]) == "Two" }
        rows(view)[0].findViewById<TextView>(R.id.tv_item_stop_list_app_settings).performClick()
        val settings: Intent = shadowOf(context).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.example.two", settings.dataString)
        // After the package is removed and the main looper runs for five seconds, no blocked app
        // is left, so the router leaves Navigation and its view is detached.
        shadowOf(context.packageManager).deletePackage("com.example.two")
        shadowOf(view.context.mainLooper).idleFor(Duration.ofSeconds(5))
        waitFor { !Navigation.routers.contains(router) }
        assertFalse(view.isAttachedToWindow)
    }
}
