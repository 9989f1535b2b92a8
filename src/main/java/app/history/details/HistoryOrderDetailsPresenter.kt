/*
 * Exposes the latest past order as a nullable state flow that attaching fills once.
 */
package app.history.details

import app.historymodel.OrderDetailsState
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.data.network.enqueueBody
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi

/** The driver's last past order, from the backend; null while it loads. */
class HistoryOrderDetailsPresenter(private val api: HRApi) : BasePresenter() {

    val state = MutableStateFlow<OrderDetailsState?>(null)

    /**
     * The body is assigned as it arrives, so a null result leaves state null, the same as while
     * loading.
     */
    override fun attach() = api.getLastOrder().enqueueBody { state.value = it }
}
