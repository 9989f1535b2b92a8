/*
 * Sorts the location service into one of four states, using the fine-location permission, the
 * system location switch and the mock flag of the last fix.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import geolocation.LocationProvider

enum class LocationStates : LocationState {
    DISABLED, ENABLED, NO_PERMISSION, MOCK_LOCATION;

    companion object {
        /** Reads the state from the permission, the device's location switch and the last fix. */
        fun read(context: Context): LocationStates {
            val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            // Checks run in this order: a missing permission wins over a switched-off service,
            // which wins over a mocked fix; with no permission and the service off, the result is
            // NO_PERMISSION.
            return when {
                permission != PackageManager.PERMISSION_GRANTED -> NO_PERMISSION
                !LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java)) -> DISABLED
                // A missing last fix gives null, which is not true, so the state counts as
                // ENABLED.
                LocationProvider(context).lastLocation()?.isFromMockProvider == true -> MOCK_LOCATION
                else -> ENABLED
            }
        }
    }
}
