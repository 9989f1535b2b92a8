/*
 * Reads only locations the system already holds; it never asks for a new fix.
 */
package geolocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/** The device's last known location. */
class LocationProvider(private val context: Context) {

    /** The last GPS fix, else the last network fix; null without the permission or a fix. */
    @SuppressLint("MissingPermission")
    fun lastLocation(): Location? {
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        // Only the fine permission is checked, and without it the method returns before
        // LocationManager is touched.
        if (permission != PackageManager.PERMISSION_GRANTED) return null
        val manager = context.getSystemService(LocationManager::class.java)
        // A GPS fix of any age wins; the network provider is asked only when GPS has none.
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }
}
