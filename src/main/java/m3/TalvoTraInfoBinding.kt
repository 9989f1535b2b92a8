/*
 * Looks up every view of the ticket card in the given root once, in the constructor, and keeps
 * them in public fields so the card's code never searches the hierarchy again.
 */
package m3

import android.view.View
import android.widget.Button
import android.widget.TextView
import uz.royaltaxi.driver.R

/** Binding of view_hitchhike_ticket_info. */
class TalvoTraInfoBinding(root: View) {
    @JvmField val titleText: TextView = root.findViewById(R.id.tv_ticket_title)
    @JvmField val titleDivider: View = root.findViewById(R.id.v_ticket_title_divider)
    @JvmField val timeText: TextView = root.findViewById(R.id.tv_ticket_time)
    @JvmField val startPointText: TextView = root.findViewById(R.id.tv_ticket_start)
    @JvmField val endPointText: TextView = root.findViewById(R.id.tv_ticket_end)
    @JvmField val descriptionText: TextView = root.findViewById(R.id.tv_ticket_description)
    /**
     * The three icons are typed only as View, so users can change visibility or listeners but set
     * no image without a cast.
     */
    @JvmField val firstIcon: View = root.findViewById(R.id.iv_ticket_first)
    @JvmField val secondIcon: View = root.findViewById(R.id.iv_ticket_second)
    @JvmField val thirdIcon: View = root.findViewById(R.id.iv_ticket_third)
    @JvmField val noteText: TextView = root.findViewById(R.id.tv_ticket_note)
    @JvmField val phoneText: TextView = root.findViewById(R.id.tv_ticket_phone)
    @JvmField val actionButton: Button = root.findViewById(R.id.btn_ticket_action)
}
