package ru.aldera.hivetaxidriverapp.ribs.driverservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import ru.aldera.hivetaxidriverapp.App
import uz.royaltaxi.driver.R

/**
 * Keeps the driver online in the foreground. A start's extras say whether the taximeter window
 * is shown and which screen asked.
 */
class DriverService : Service() {

    var taximeterWindowEnabled = true
    var parent: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel("driver", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        startForeground(
            1,
            NotificationCompat.Builder(this, "driver")
                .setSmallIcon(R.drawable.ic_address_point)
                .setContentTitle(getString(R.string.driver_service_online))
                .build()
        )
        if (intent != null) {
            taximeterWindowEnabled = intent.getBooleanExtra("enabledWindowTaximetr", taximeterWindowEnabled)
            parent = intent.getStringExtra("appIdParent") ?: parent
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        if (!App.serviceTaskLocked) stopSelf()
    }
}
