package databinding

import android.widget.FrameLayout
import android.widget.TextView
import com.kyleduo.switchbutton.SwitchButton

/** Binding of a ticket tags row. */
class ItemHitchhikeTicketTypeBinding(
    @JvmField val root: FrameLayout,
    @JvmField val swItemTalvoTraType: SwitchButton,
    @JvmField val name: TextView,
)
