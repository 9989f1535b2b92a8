/*
 * Shows each object in items as one line of the platform's simple list item, using its toString.
 * Callers fill items and notify the adapter.
 */
package app.historyadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The items of a past order, a text row each. */
class OrderItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    /**
     * An anonymous holder is enough because the row is the layout's root TextView, which is read
     * back through itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].toString()
    }
}
