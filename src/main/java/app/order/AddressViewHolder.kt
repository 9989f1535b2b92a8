/*
 * A holder and its binding for one route-point row of an order. The binding finds each child view
 * once, when the holder is created, so later binds reuse the stored views instead of searching the
 * tree.
 */
package app.order

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.royaltaxi.driver.R

class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Built with the holder, so the lookups run once per inflated row and not on every bind.
     */
    val binding = ItemOrderAddressBinding(view)
}

/** Binding of item_order_address. */
class ItemOrderAddressBinding(root: View) {
    val addressText: TextView = root.findViewById(R.id.tv_address)
    val extraText: TextView = root.findViewById(R.id.tv_address_extra)
    val commentText: TextView = root.findViewById(R.id.tv_address_comment)
    val pointIcon: ImageView = root.findViewById(R.id.iv_address_point)
    val topLayout: View = root.findViewById(R.id.ll_address_top)
    val commentLayout: View = root.findViewById(R.id.ll_address_comment)
    val optionsLayout: View = root.findViewById(R.id.ll_address_options)
    /**
     * Typed as a ViewGroup, unlike optionsLayout, so child views can be added to it or removed
     * from it.
     */
    val optionsContainer: ViewGroup = root.findViewById(R.id.ll_address_options_container)
}
