/*
 * Looks up each view of the order details layout once, in the constructor, and keeps it in a field
 * that @JvmField exposes directly to Java. Every declared type is non-null, so root must hold all
 * these ids when the binding is built; otherwise construction fails.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import uz.royaltaxi.driver.R

/** Binding of view_history_order_details. */
class HistoryOrderDetailsBinding(root: View) {
    @JvmField val progress: View = root.findViewById(R.id.pb_order_details)
    @JvmField val content: View = root.findViewById(R.id.ll_order_details_content)
    @JvmField val items: RecyclerView = root.findViewById(R.id.rv_order_details_items)
    @JvmField val dateText: TextView = root.findViewById(R.id.tv_order_details_date)
    @JvmField val distanceText: TextView = root.findViewById(R.id.tv_order_details_distance)
    @JvmField val costText: TextView = root.findViewById(R.id.tv_order_details_cost)
    @JvmField val firstAddress: TextView = root.findViewById(R.id.tv_order_details_first_address)
    @JvmField val via1: View = root.findViewById(R.id.v_order_details_via1)
    @JvmField val secondAddress: TextView = root.findViewById(R.id.tv_order_details_second_address)
    @JvmField val via2: View = root.findViewById(R.id.v_order_details_via2)
    /**
     * Unlike the other address texts this field is typed MaterialTextView, so the view under that
     * id must be of that class or the assignment fails with a cast error.
     */
    @JvmField val thirdAddress: MaterialTextView = root.findViewById(R.id.tv_order_details_third_address)
    @JvmField val paymentIcon: ImageView = root.findViewById(R.id.iv_order_details_payment)
    @JvmField val divider: View = root.findViewById(R.id.v_order_details_divider)
}
