/*
 * Runs the home screen's background work in presenterScope, so it all stops with the presenter.
 * One launch runs the sync task, one loops every second for the trip counter, the taximeter button
 * and the notification prompt, and one reacts to changes in the location state. Each task receives
 * the presenter itself and reads its public stores.
 */
package app.main

import android.Manifest
import androidx.core.app.NotificationManagerCompat
import app.location.LocationStates
import app.quanetro.QuanetroPresenter
import data.DataSource
import di.AppComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter

/**
 * The home screen's presenter. While attached it keeps the socket open, checks the block list,
 * ticks once a second and follows the location state. Each second the taximeter button follows
 * the shift, and the first second the session is ready while the app's notifications are off, the
 * dialog asks for them.
 */
class MainPresenter(private val app: AppComponent) : BasePresenter() {

    val session = app.sessionStore()
    val shiftRepository = app.shiftRepository()
    val fetcher = BlockListFetcher(app.network())
    val blockListMatcher = DataSource(app.context)
    var tripCount = 0L

    /** The taximeter button: null while no shift is open, else whether its window shows. */
    val quanetro = QuanetroPresenter(null)
    private var notificationsAsked = false

    override fun attach() {
        app.network().socket.connect()
        val scope = presenterScope()
        // launch returns at once, so the loops below start alongside the sync task.
        scope.launch { PeriodicSyncTask(this@MainPresenter).run() }
        scope.launch {
            while (true) {
                delay(1000L)
                TripCounterTask(this@MainPresenter).tick()
                // An open shift keeps the current value or starts at true, and a closed shift sets
                // null; for example, null becomes true when a shift opens, false stays false, and
                // the value returns to null when it closes.
                quanetro.state.value = if (shiftRepository.shiftOpened.get()) quanetro.state.value ?: true else null
                if (session.isReady && !notificationsAsked && !NotificationManagerCompat.from(app.context).areNotificationsEnabled()) {
                    // The flag is set before the dialog is shown, so the prompt appears at most
                    // once per presenter even if notifications stay off.
                    notificationsAsked = true
                    (router as MainRouter).showDialogBackgroundNotification()
                }
            }
        }
        scope.launch {
            locationStates().collect { LocationStateHandler(this@MainPresenter).handle(it) }
        }
    }

    /** A refresh is due while the socket is open, or when forced. */
    fun canRefresh(force: Boolean) = force || session.isReady

    /** A permission was refused for good: the dialog leads to the app's settings. */
    fun hookPermissionRequest() = (router as MainRouter).showDialogLocationPermission()

    /** Starts the permission requests that end in the driver service starting. */
    fun permissionStartDriverService() {
        // Nothing is launched when there is no main activity or no launcher.
        Navigation.mainActivity?.locationPermissionLauncher?.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Reads the state every two seconds, and distinctUntilChanged passes only changes, so ENABLED,
     * ENABLED, DISABLED reaches the handler twice.
     */
    private fun locationStates() = flow {
        while (true) {
            emit(LocationStates.read(app.context))
            delay(2000L)
        }
    }.distinctUntilChanged()
}
