package app.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressItem
import app.util.TextViewUtils
import java.util.ArrayList
import uz.royaltaxi.driver.R

/**
 * Lists the order's route points in order. Row 0 is the first point. The last row counts as the
 * finish only when there are at least two points.
 */
class AddressListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<AddressItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_address, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AddressViewHolder
        val item = items[position]
        // With three points, row 0 is first and row 2 gets the finish icon. With one point, row 0
        // is first and keeps the regular point icon.
        val isFirst = position == 0
        // The last point gets the finish icon, but only when there is more than one point
        val isLast = items.size > 1 && position == items.lastIndex
        val context = holder.itemView.context
        val binding = holder.binding
        TextViewUtils.prepare(binding.addressText, binding.extraText, binding.commentText)
        // A null address falls back to the default point label.
        binding.addressText.text = item.address ?: context.getString(R.string.WS_o_a_adress_point_default)
        binding.pointIcon.setImageResource(if (isLast) R.drawable.ic_finish else R.drawable.ic_address_point)
        // Only the first row hides its top section and options and shows the comment block when a
        // comment exists. Other rows show the top section and options and hide the comment.
        if (isFirst) {
            binding.topLayout.visibility = View.GONE
            item.comment?.let {
                binding.commentLayout.visibility = View.VISIBLE
                binding.commentText.text = it
            } ?: run {
                binding.commentLayout.visibility = View.GONE
            }
            binding.optionsContainer.removeAllViews()
            binding.optionsLayout.visibility = View.GONE
        } else {
            binding.topLayout.visibility = View.VISIBLE
            binding.commentLayout.visibility = View.GONE
            binding.optionsLayout.visibility = View.VISIBLE
        }
    }
}
