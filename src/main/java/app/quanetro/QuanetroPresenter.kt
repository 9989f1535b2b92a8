/*
 * Holds the taximeter window flag and sends each toggle to DriverService as the
 * enabledWindowTaximetr extra.
 */
package app.quanetro

import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService

/** The taximeter button's state: null while no taximeter is available, else whether its window shows. */
class QuanetroPresenter(shown: Boolean?) : BasePresenter() {

    val state = MutableStateFlow(shown)

    /** Shows or hides the taximeter window, through the driver service. */
    fun toggle() {
        // A null state returns before anything changes; otherwise the flag flips, for example from
        // true to false, and the service receives the new value.
        val shown = !(state.value ?: return)
        state.value = shown
        val context = Navigation.getAppContext()
        context.startService(Intent(context, DriverService::class.java).putExtra("enabledWindowTaximetr", shown))
    }
}
