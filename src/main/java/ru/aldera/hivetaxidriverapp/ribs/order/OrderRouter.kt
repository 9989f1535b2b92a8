package ru.aldera.hivetaxidriverapp.ribs.order

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressItem
import app.order.AddressListAdapter
import app.rib.RibComponent
import app.rib.Router

/** The order screen: the list of its route points. */
class OrderRouter(private val points: List<AddressItem>) : Router(RibComponent { null }) {

    override fun createView(parent: ViewGroup) = RecyclerView(parent.context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = AddressListAdapter().also { it.items.addAll(points) }
    }
}
