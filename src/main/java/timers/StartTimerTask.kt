/*
 * Timer task for ActivityStart; run is called on the timer thread, so kind 1 posts its work to the
 * UI thread, and other kinds do nothing.
 */
package timers

import android.content.Intent
import java.util.TimerTask
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

/**
 * Kind 1: once the driver-service RIB is attached, opens the main screen, stops the start timer
 * and finishes ActivityStart.
 */
class StartTimerTask(private val activity: ActivityStart, private val kind: Int) : TimerTask() {

    override fun run() {
        when (kind) {
            1 -> activity.runOnUiThread {
                // isFinishing turns back ticks that were already posted after the first hand-over,
                // so MainActivity opens only once.
                if (Navigation.findRouter("DriverServiceRouter") != null && !activity.isFinishing) {
                    activity.startTimer?.cancel()
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
