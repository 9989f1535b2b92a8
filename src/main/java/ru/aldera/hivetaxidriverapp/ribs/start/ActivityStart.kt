/*
 * Starts the app by asking the hive API for organisations, with StartResponseCallback handling the
 * reply in organisation mode. When they fail, onOrganizationsLoadFailed goes straight to
 * continueStart, which hands the server-list load to the central login helper with
 * StartServersListener. startTimer is shared with StartTimerTask, which cancels it when it moves
 * on to the main screen.
 */
package ru.aldera.hivetaxidriverapp.ribs.start

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.startup.StartResponseCallback
import app.startup.StartServersListener
import java.util.Timer
import ru.aldera.hivetaxidriverapp.App
import uz.royaltaxi.driver.R

/**
 * The launcher: it loads the organisations, then the servers and countries, and goes on to
 * registration, the PIN screen or the main screen.
 */
class ActivityStart : AppCompatActivity() {

    var startTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        App.instance.appComponent.network().getHiveApi().getOrganizations()
            .enqueue(StartResponseCallback(this, StartResponseCallback.MODE_GET_ORGANIZATIONS))
    }

    /** Without organisations the start goes on with the package chosen before, if any. */
    fun onOrganizationsLoadFailed() = continueStart()

    fun continueStart() =
        App.instance.appComponent.network().getCentralLoginHelper().loadServerList(StartServersListener(this))

    override fun onDestroy() {
        // Cancelled here too, so no further tick is scheduled once the activity is destroyed.
        startTimer?.cancel()
        super.onDestroy()
    }
}
