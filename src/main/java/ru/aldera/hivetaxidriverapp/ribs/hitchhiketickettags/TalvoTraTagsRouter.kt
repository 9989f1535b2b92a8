/*
 * Builds the view for the ticket-tag bottom sheet and handles back presses for it. createView
 * inflates the layout, checks for four required children in a fixed order, and wraps the root and
 * two of those children in a binding. It then hands that binding and the router's presenter to the
 * view. A back press dismisses the sheet when a view is attached and otherwise closes this router
 * through Navigation.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketickettags

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings

import components.HitchhikeTicketTagsComponent

import databinding.ViewHitchhikeTicketTagsBinding

import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

import tickettags.TalvoTraTagsPresenter

import uz.royaltaxi.driver.R

import rib.ParentComponent

@StabilityInferred(parameters = 0)
class TalvoTraTagsRouter(
    component: ParentComponent,
) : BaseViewRouter<TalvoTraTagsView, TalvoTraTagsPresenter, TalvoTraTagsPresenter, HitchhikeTicketTagsComponent>(
    component,
) {

    /**
     * The checks are nested, and each one updates missingId before the next lookup, so the
     * exception names the first child that is absent. For example, if the save frame and the tags
     * list exist but the button text does not, the message names
     * tv_hitchhike_create_ticket_driver_button_text and the title is never looked up.
     */
    override fun createView(viewGroup: ViewGroup): TalvoTraTagsView {
        val root = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_hitchhike_ticket_type, viewGroup, false)
        // Id of the child view that is checked last; reported when it is missing
        var missingId = R.id.fl_hitchhike_ticket_tags_save
        val saveLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.fl_hitchhike_ticket_tags_save)
        if (saveLayout != null) {
            missingId = R.id.ll_hitchhike_ticket_tags
            val tagsLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_hitchhike_ticket_tags)
            if (tagsLayout != null) {
                missingId = R.id.tv_hitchhike_create_ticket_driver_button_text
                if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_hitchhike_create_ticket_driver_button_text) != null) {
                    missingId = R.id.tv_hitchhike_ticket_tags_title
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_hitchhike_ticket_tags_title) != null) {
                        // The root is cast to LinearLayoutCompat. Only the save frame and the tags
                        // list go into the binding, and the two text views are checked only for
                        // being present.
                        val binding = ViewHitchhikeTicketTagsBinding(root as LinearLayoutCompat, saveLayout, tagsLayout)
                        return TalvoTraTagsView(
                            binding = binding,
                            presenter = presenter,
                            context = viewGroup.context,
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Both branches fall through to return true, so every back press is reported as handled.
     */
    override fun onBackPressed(): Boolean {
        val view = this.view
        if (view != null) {
            view.dismiss()
        } else Navigation.close(this, true)
        return true
    }

}
