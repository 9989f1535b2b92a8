/*
 * Tells tablets from phones by the screen's narrowest width.
 */
package utils

import android.view.View

object DeviceUtils {
    /** True on screens at least 600dp wide at their narrowest. */
    fun isTablet(view: View) = view.resources.configuration.smallestScreenWidthDp >= 600
}
