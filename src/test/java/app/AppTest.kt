package app

import android.os.Looper
import backend.BackendStandIn
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

/** Base of the app's tests: the backend stand-in on demand, and navigation emptied after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app get() = App.instance.appComponent

    private var standIn: BackendStandIn? = null

    /** Starts the backend stand-in and points the app's "api_url" setting at it. */
    fun standIn() = standIn ?: BackendStandIn().also {
        standIn = it
        app.settingsStore().preferences.edit().putString("api_url", it.url).commit()
    }

    /** Runs the main looper until the condition holds, while other threads answer. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() {
        Navigation.routers.clear()
        Navigation.mainActivity = null
        standIn?.stop()
    }
}
