/*
 * Robolectric tests of the home activity: its assembly, the camera, location and notification
 * permission flows, results returned from other screens, closing with back, the location-state
 * dialogs and the periodic refresh. Each test starts from a fresh home whose first fine-location
 * request was refused and whose permission dialog was closed. answer plays Android's part in
 * delivering a permission result, result feeds MainResultCallback directly, and dialogs are
 * checked by the tag under which Navigation holds them.
 */
package app

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.activity.result.ActivityResult
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.camera.CameraPhotoPresenter
import app.location.LocationStates
import app.main.LocationStateHandler
import app.main.MainResultCallback
import com.squareup.otto.Subscribe
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity

class MainScreenTest : AppTest() {

    private lateinit var activity: MainActivity
    private val presenter get() = activity.presenter

    @Before
    fun openHome() {
        activity = home()
        answer(false)
        // The refusal and the location state without permission showed this dialog; the tests look for new ones.
        Navigation.close("DialogLocationPermission")
    }

    /** Answers the permission request in flight, as Android does when its dialog closes. */
    private fun answer(granted: Boolean) {
        // Answers only the latest request, so a test must cause one before calling this.
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(context).grantPermissions(*request.requestedPermissions)
        // These are the extras the request-permission result contracts parse; 0 and -1 are
        // PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED.
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) 0 else -1))
        // Activity's dispatchRequestPermissionsResult is not public, so reflection calls it to
        // route the result to the waiting launcher.
        ReflectionHelpers.callInstanceMethod<Unit>(
            activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.java, request.requestCode), ClassParameter.from(Intent::class.java, data)
        )
        idle()
    }

    private fun result(kind: Int, value: Any) {
        // Feeds the value to MainResultCallback of the given kind, as if a launched screen had
        // returned it.
        MainResultCallback(activity, kind).onActivityResult(value)
        idle()
    }

    /**
     * Sets Robolectric's answer to shouldShowRequestPermissionRationale; in these tests, true
     * leads to a rationale dialog or a repeat request, and false to the final-refusal dialog.
     */
    private fun rationale(permission: String, show: Boolean = true) =
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(permission, show)

    /**
     * single() fails unless exactly one permission was asked for.
     */
    private fun requested() = shadowOf(activity).lastRequestedPermission.requestedPermissions.single()

    private fun shown(tag: String) = Navigation.findRouter(tag) != null

    @Test
    fun homeIsAssembledOnceAndAsksForLocation() {
        assertSame(Navigation.findRouter("MainRouter"), presenter.router)
        assertSame(activity.findViewById(uz.royaltaxi.driver.R.id.screens_container), activity.screensContainer)
        assertEquals(ACCESS_FINE_LOCATION, requested())
        // A second home gets the same presenter, so the presenter is built only once.
        assertSame(presenter, home().presenter)
        assertNotNull(activity.delegate)
    }

    @Test
    fun cameraPermissionResults() {
        val camera = CameraPhotoPresenter()
        // Opening the camera screen asks for the camera at once.
        Navigation.addRouterToHome(CameraPhotoRouter(camera), true)
        assertEquals(CAMERA, requested())
        rationale(CAMERA)
        answer(false)
        // With rationale, pressing the dialog's positive button asks again.
        press("DialogCameraRationale")
        assertEquals(CAMERA, requested())
        rationale(CAMERA, false)
        answer(false)
        // Without rationale, the refusal counts as final.
        assertTrue(shown("DialogNeedCameraPermission"))
        var granted = false
        camera.permissionGrantedEvent.register(object {
            @Subscribe
            fun onGranted(event: Any) {
                granted = true
            }
        })
        // A grant through the launcher posts permissionGrantedEvent to its Otto subscribers.
        activity.cameraPermissionLauncher.launch(CAMERA)
        answer(true)
        assertTrue(granted)
    }

    @Test
    fun locationPermissionResults() {
        presenter.permissionStartDriverService()
        val first = shadowOf(activity).lastRequestedPermission
        rationale(ACCESS_FINE_LOCATION)
        answer(false)
        // With rationale, a refused location request is repeated as a new request object.
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)
        assertEquals(ACCESS_FINE_LOCATION, requested())
        rationale(ACCESS_FINE_LOCATION, false)
        answer(false)
        assertTrue(shown("DialogLocationPermission"))
        presenter.permissionStartDriverService()
        // Granting fine location leads to the background request; granting that starts
        // DriverService and asks for notifications.
        answer(true)
        assertEquals(ACCESS_BACKGROUND_LOCATION, requested())
        answer(true)
        assertEquals(DriverService::class.java.name, shadowOf(context).nextStartedService.component!!.className)
        assertTrue(shown("DialogNotificationPermission"))
    }

    @Test
    fun settingsResultsAndNotificationPermission() {
        // Kind 2 shows the location-disabled dialog; kind 3 shows the background-notification
        // dialog only while the session store is ready.
        result(2, ActivityResult(Activity.RESULT_CANCELED, null))
        assertTrue(shown("DialogLocationDisabled"))
        app.sessionStore().isReady = false
        result(3, ActivityResult(Activity.RESULT_CANCELED, null))
        assertFalse(shown("DialogBackgroundNotification"))
        app.sessionStore().isReady = true
        result(3, ActivityResult(Activity.RESULT_CANCELED, null))
        assertTrue(shown("DialogBackgroundNotification"))
        // Kind 4 with false shows the location dialog, or the notification dialog once that
        // rationale is on.
        result(4, false)
        assertTrue(shown("DialogLocationPermission"))
        rationale(POST_NOTIFICATIONS)
        result(4, false)
        assertTrue(shown("DialogNotificationPermission"))
        val first = shadowOf(activity).lastRequestedPermission
        // Kind 1 with RESULT_OK makes a fresh fine-location request.
        result(1, ActivityResult(Activity.RESULT_OK, null))
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)
        assertEquals(ACCESS_FINE_LOCATION, requested())
    }

    @Test
    fun closingTheAppAndTheKeyboard() {
        // An IME inset with a bottom of 300 makes imeVisible true.
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300)).build()
        MainResultCallback(activity, 0).onApplyWindowInsets(activity.screensContainer, insets)
        assertTrue(activity.imeVisible.value)
        activity.onBackPressed()
        // Confirming the close dialog finishes the activity and clears serviceTaskLocked.
        press("DialogCloseApp")
        assertTrue(activity.isFinishing)
        assertFalse(App.serviceTaskLocked)
    }

    @Test
    fun locationStatesShowAndRemoveTheirDialogs() = runBlocking {
        val handler = LocationStateHandler(presenter)
        handler.handle(LocationStates.DISABLED)
        assertTrue(shown("DialogLocationDisabled"))
        handler.handle(LocationStates.ENABLED)
        assertFalse(shown("DialogLocationDisabled"))
        handler.handle(LocationStates.NO_PERMISSION)
        assertTrue(shown("DialogLocationPermission"))
        // A mock location starts a service with enabledWindowTaximetr false and appIdParent home,
        // then shows the fake-GPS dialog.
        handler.handle(LocationStates.MOCK_LOCATION)
        val service = shadowOf(context).nextStartedService
        assertFalse(service.getBooleanExtra("enabledWindowTaximetr", true))
        assertEquals("home", service.getStringExtra("appIdParent"))
        assertTrue(shown("DialogFakeGps"))
    }

    @Test
    fun aMockFixIsReadAsMockLocation() {
        shadowOf(context).grantPermissions(ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        assertEquals(LocationStates.ENABLED, LocationStates.read(context))
        // A mock fix turns ENABLED into MOCK_LOCATION, and switching location off gives DISABLED
        // even with that fix present.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location("gps").apply { isMock = true })
        assertEquals(LocationStates.MOCK_LOCATION, LocationStates.read(context))
        shadowOf(manager).setLocationEnabled(false)
        assertEquals(LocationStates.DISABLED, LocationStates.read(context))
    }

    @Test
    fun theTicksRefreshFromTheBackendAndAskForNotificationsWhileOff() {
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        waitFor { app.sessionStore().isReady }
        // At 14 s of looper time no refresh has gone out, and one more second sends it; the sleep
        // gives the network thread time to reveal a request sent too early.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(14))
        Thread.sleep(200)
        assertFalse(standIn.requests.contains("ws:refresh"))
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        waitFor { standIn.requests.contains("ws:refresh") }
        // The reply is expected to set tripCount to 15 and open no stop-list screen.
        assertEquals(15L, presenter.tripCount)
        assertNull(Navigation.findRouter("StopListRouter"))
        // Notifications were turned off, so the tick raises the background-notification dialog.
        assertTrue(shown("DialogBackgroundNotification"))
    }
}
