/*
 * Finds the row container in the given root once, when the binding is made.
 */
package layout

import android.view.View
import android.view.ViewGroup
import uz.royaltaxi.driver.R

/** Binding of the stop-list panel: the container that holds one row per blocked app. */
class StopListBinding(root: View) {
    @JvmField
    val container: ViewGroup = root.findViewById(R.id.stop_list_container)
}
