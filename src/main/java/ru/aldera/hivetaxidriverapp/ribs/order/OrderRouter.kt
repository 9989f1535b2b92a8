package ru.aldera.hivetaxidriverapp.ribs.order

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.AddressListAdapter
import app.rib.RibComponent
import app.rib.Router
import ru.aldera.hivetaxidriverapp.data.network.enqueueBody
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi

/** The order screen: the list of the current order's route points, from the backend. */
class OrderRouter(private val api: HRApi) : Router(RibComponent { null }) {

    override fun createView(parent: ViewGroup) = RecyclerView(parent.context).apply {
        layoutManager = LinearLayoutManager(context)
        val points = AddressListAdapter()
        adapter = points
        api.getOrder().enqueueBody {
            points.items.addAll(it ?: return@enqueueBody)
            points.notifyDataSetChanged()
        }
    }
}
