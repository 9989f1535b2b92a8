/*
 * Keeps the plan names in a state flow that attaching fills through the API call. A null body is
 * treated as failure and sends the router to its retry dialog.
 */
package app.driverplans

import app.actions.PendingAction
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.data.network.enqueueBody
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi
import ru.aldera.hivetaxidriverapp.ribs.driverplans.DriverPlansRouter

/** The driver's plans, loaded from the backend when the screen opens. */
class DriverPlansInteractor(private val api: HRApi) : BasePresenter() {

    /**
     * Starts empty, so observers see an empty list until the first load succeeds.
     */
    val plans = MutableStateFlow<List<String>>(emptyList())

    /**
     * The first load has no follow-up action.
     */
    override fun attach() = reload(null)

    /** Loads the plans, then runs onLoaded; a failed load offers a retry. */
    fun reload(onLoaded: PendingAction?) = api.getPlans().enqueueBody { loaded ->
        if (loaded == null) {
            (router as DriverPlansRouter).showRetryDialog()
        } else {
            plans.value = loaded
            onLoaded?.invoke()
        }
    }
}
