/*
 * Starts a system settings activity, taking the context from whichever argument holds it.
 */
package app.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.DialogAction

/**
 * Opens a settings screen. Kind 0 (router, context) opens this app's details, where the camera
 * permission is granted; kind 1 (context, router) opens the developer options, where mock
 * locations are turned off.
 */
class OpenSettingsAction(private val kind: Int, private val first: Any, private val second: Any) : DialogAction {

    override fun execute() {
        // The argument order differs by kind, so kind 0 reads second and every other kind reads
        // first; a non-Context there throws ClassCastException.
        val context = (if (kind == 0) second else first) as Context
        val intent = if (kind == 0) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        } else {
            Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
        }
        // NEW_TASK lets the activity start from a context that is not an activity, such as the
        // application context.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
