/*
 * Holds the sheet's views in public fields and returns rootView as the ViewBinding root, so code
 * typed against ViewBinding, such as BaseBottomSheet, can place it.
 */
package databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** Binding of the ticket tags sheet: the save button and the rows' container. */
class ViewHitchhikeTicketTagsBinding(
    @JvmField val rootView: LinearLayoutCompat,
    @JvmField val flTalvoTraTagsSave: FrameLayout,
    @JvmField val llTags: LinearLayout,
) : ViewBinding {
    override fun getRoot() = rootView
}
