/*
 * Base class for the Robolectric tests. Before each test a new BackendStandIn is started and its
 * url is stored as api_url, so the app's calls reach it. After each test the static navigation
 * state is cleared and the backend stopped, so no screen leaks into the next test. The helpers
 * open home screens and dialogs and wait for background answers.
 */
package app

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.rib.Router
import backend.BackendStandIn
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity

/** Base of the app's tests: the app points at the backend stand-in, and navigation is emptied after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val context: App get() = App.instance
    val app get() = context.appComponent
    lateinit var standIn: BackendStandIn

    @Before
    fun pointAtStandIn() {
        standIn = BackendStandIn()
        app.settingsStore().preferences.edit().putString("api_url", standIn.url).commit()
    }

    @After
    fun tearDown() {
        // Navigation is static, so routers left here would be found by the next test's findRouter.
        Navigation.routers.clear()
        Navigation.mainActivity = null
        standIn.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while other threads answer. */
    fun waitFor(condition: () -> Boolean) {
        // Ten seconds in all; each round runs queued main-looper work, then sleeps 10 ms so other
        // threads can post.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /** The home screen, its presenter attached. */
    fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the router on the home screen and gives the view it shows there. */
    fun <V : View> show(router: Router): V {
        Navigation.addRouterToHome(router, true)
        return top()
    }

    /** Clicks the home screen's entry at the position of R.array.home_entries; gives the view on top. */
    fun <V : View> entry(position: Int): V {
        // A new home is built only when none is registered; the cast needs the entry list at index
        // 1 of the first screen.
        val list = ((Navigation.mainActivity ?: home()).screensContainer.getChildAt(0) as ViewGroup).getChildAt(1) as ListView
        list.performItemClick(list, position, 0)
        return top()
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> top(): V = Navigation.mainActivity!!.screensContainer.let { it.getChildAt(it.childCount - 1) as V }

    /** The default dialog open under the tag, if any. */
    fun dialog(tag: String) = (Navigation.findRouter(tag) as DefaultDialogRouter?)?.dialog

    fun press(tag: String, button: Int = DialogInterface.BUTTON_POSITIVE) {
        dialog(tag)!!.getButton(button).performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun text(id: Int): String = context.getString(id)
}
