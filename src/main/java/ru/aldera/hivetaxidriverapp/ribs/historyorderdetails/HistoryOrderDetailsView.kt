package ru.aldera.hivetaxidriverapp.ribs.historyorderdetails

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HistoryOrderDetailsBinding
import app.history.details.HistoryOrderDetailsPresenter
import app.history.details.OrderDetailsBinder
import app.historyadapter.OrderItemsAdapter
import app.historymodel.OrderDetailsState
import extensions.launchInView
import ru.aldera.hivetaxidriverapp.common.baserib.BaseRibView
import uz.royaltaxi.driver.R

/** A past order's details: a progress until the order is there, then its content. */
@SuppressLint("ViewConstructor")
@Suppress("UNCHECKED_CAST")
class HistoryOrderDetailsView(context: Context, presenter: HistoryOrderDetailsPresenter) :
    BaseRibView(context, R.layout.view_history_order_details, presenter) {

    @JvmField
    val binding = HistoryOrderDetailsBinding(this)

    @JvmField
    val adapter = OrderItemsAdapter()

    init {
        binding.items.layoutManager = LinearLayoutManager(context)
        binding.items.adapter = adapter
        launchInView(presenter.state, OrderDetailsBinder(this, null) as suspend (OrderDetailsState?) -> Unit)
    }

    fun showContent() {
        binding.progress.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
    }
}
