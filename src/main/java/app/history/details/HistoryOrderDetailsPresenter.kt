package app.history.details

import app.historymodel.OrderDetailsState
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.BasePresenter

/** The past order shown on the details screen; null while it loads. */
class HistoryOrderDetailsPresenter(order: OrderDetailsState?) : BasePresenter() {
    val state = MutableStateFlow(order)
}
