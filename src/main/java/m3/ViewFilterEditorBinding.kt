/*
 * Looks up the editor's views once, in the constructor, and keeps them in public fields; the three
 * rows are laid out alike, each field named after its row.
 */
package m3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.kyleduo.switchbutton.SwitchButton
import uz.royaltaxi.driver.R

/** Binding of view_filter_editor: the name, then title, value, switch and divider of each row. */
class ViewFilterEditorBinding(root: View) {
    @JvmField val nameText: TextView = root.findViewById(R.id.tv_filter_name)
    /**
     * Titles and dividers are typed only as View, so a row's title text cannot be changed without
     * a cast; the values are AppCompatTextViews and the switches SwitchButtons, so those can be
     * set directly.
     */
    @JvmField val distanceTitle: View = root.findViewById(R.id.tv_filter_distance_title)
    @JvmField val distanceText: AppCompatTextView = root.findViewById(R.id.tv_filter_distance)
    @JvmField val distanceSwitch: SwitchButton = root.findViewById(R.id.sw_filter_distance)
    @JvmField val distanceDivider: View = root.findViewById(R.id.v_filter_distance_divider)
    @JvmField val extraTitle: View = root.findViewById(R.id.tv_filter_extra_title)
    @JvmField val extraText: AppCompatTextView = root.findViewById(R.id.tv_filter_extra)
    @JvmField val extraSwitch: SwitchButton = root.findViewById(R.id.sw_filter_extra)
    @JvmField val extraDivider: View = root.findViewById(R.id.v_filter_extra_divider)
    @JvmField val paymentTitle: View = root.findViewById(R.id.tv_filter_payment_title)
    @JvmField val paymentText: AppCompatTextView = root.findViewById(R.id.tv_filter_payment)
    @JvmField val paymentSwitch: SwitchButton = root.findViewById(R.id.sw_filter_payment)
    @JvmField val paymentDivider: View = root.findViewById(R.id.v_filter_payment_divider)
}
