/*
 * Only kind 17 acts on a click, starting the system's details screen for package key; other kinds
 * ignore it.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/** Kind 17: opens the settings of the app whose package is key, from the host view's context. */
class ClickListener(private val kind: Int, private val key: String, private val host: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The new-task flag lets a context that is not an activity start it.
            17 -> host.context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", key, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
