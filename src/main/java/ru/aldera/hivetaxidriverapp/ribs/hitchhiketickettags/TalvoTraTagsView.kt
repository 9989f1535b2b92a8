/*
 * Shows a bottom sheet with one switch row per ticket type and keeps those switches in step with
 * the presenter's observeTags state. onCreate inflates a row for each enum entry and sets its
 * label and starting switch from the current state. It stores each row's binding in itemViews and
 * then starts a collector that pushes every flag to its switch. Tapping a row writes back a copy
 * of the state with that one flag flipped. Both the save button and navigateBack close the
 * presenter's router.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketickettags

import android.annotation.SuppressLint
import android.content.Context
import android.util.ArrayMap
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings

import com.intuit.sdp.R
import com.kyleduo.switchbutton.SwitchButton

import databinding.ItemHitchhikeTicketTypeBinding
import databinding.ViewHitchhikeTicketTagsBinding

import extensions.launchInView

import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

import tickettags.TalvoTraTagsPresenter

import tickettypes.HitchhikeTicketType

import utils.DeviceUtils

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class TalvoTraTagsView(
    binding: ViewHitchhikeTicketTagsBinding,
    presenter: TalvoTraTagsPresenter,
    context: Context
) : BaseBottomSheet<ViewHitchhikeTicketTagsBinding, TalvoTraTagsPresenter>(
    binding, presenter, context
) {
    /**
     * Filled in onCreate before the collector is launched, so the collector's lookups find every
     * row, and the ?. calls skip any type without a row.
     */
    val itemViews = ArrayMap<HitchhikeTicketType, ItemHitchhikeTicketTypeBinding>()

    /**
     * getDimensionPixelSize turns the chosen sdp dimension into whole pixels, picking the
     * dimension by whether DeviceUtils reports a tablet.
     */
    override fun sheetHeight(): Int {
        return if (DeviceUtils.isTablet(this)) {
            resources.getDimensionPixelSize(R.dimen._47sdp)
        } else resources.getDimensionPixelSize(R.dimen._40sdp)
    }

    override fun navigateBack() {
        val router = presenter.router
        Navigation.close(router, true)
    }

    override fun onCreate() {
        super.onCreate()
        // This snapshot is read once, only for the starting switch states, and later changes
        // arrive through the collector below.
        val tags = presenter.observeTags.value
        HitchhikeTicketType.entries.forEach { type ->
            val container = binding.llTags
            // Inflating with attachToRoot false returns the row itself rather than the container,
            // and gives it the container's layout params before it is added.
            val itemView = LayoutInflater.from(context)
                .inflate(uz.royaltaxi.driver.R.layout.item_hitchhike_ticket_type, container, false)
            container.addView(itemView)
            val switchButton = ViewBindings.findChildViewById<SwitchButton>(
                itemView, uz.royaltaxi.driver.R.id.sw_item_hitchhike_ticket_type
            ) ?: throw NullPointerException(
                "Missing required view with ID: " +
                    itemView.resources.getResourceName(uz.royaltaxi.driver.R.id.sw_item_hitchhike_ticket_type)
            )
            val nameView = ViewBindings.findChildViewById<TextView>(
                itemView, uz.royaltaxi.driver.R.id.tv_item_hitchhike_ticket_type_name
            ) ?: throw NullPointerException(
                "Missing required view with ID: " +
                    itemView.resources.getResourceName(uz.royaltaxi.driver.R.id.tv_item_hitchhike_ticket_type_name)
            )
            val itemLayout = itemView as FrameLayout
            val item = ItemHitchhikeTicketTypeBinding(itemLayout, switchButton, nameView)
            val name: String
            val checked: Boolean
            // The when is exhaustive over the enum, so a new entry needs a branch here, in the
            // click listener and in the collector.
            when (type) {
                HitchhikeTicketType.PASSENGER -> {
                    name = resources.getString(uz.royaltaxi.driver.R.string.hitchhike_tag_passenger)
                    checked = tags.passenger
                }

                HitchhikeTicketType.CARGO -> {
                    name = resources.getString(uz.royaltaxi.driver.R.string.hitchhike_tag_cargo)
                    checked = tags.cargo
                }

                HitchhikeTicketType.PACKAGE -> {
                    name = resources.getString(uz.royaltaxi.driver.R.string.hitchhike_tag_package)
                    checked = tags.packageTag
                }
            }
            nameView.text = name
            // Sets the switch without notifying a checked-change listener, so setting the starting
            // state triggers no toggle.
            switchButton.setCheckedImmediatelyNoEvent(checked)
            // The listener reads the state at click time rather than the captured tags, so taps on
            // different rows add up. For example, from passenger=true, cargo=false, tapping cargo
            // writes passenger=true, cargo=true.
            itemLayout.setOnClickListener {
                val current = presenter.observeTags.value
                presenter.observeTags.value = when (type) {
                    HitchhikeTicketType.PASSENGER -> current.copy(passenger = !current.passenger)
                    HitchhikeTicketType.CARGO -> current.copy(cargo = !current.cargo)
                    HitchhikeTicketType.PACKAGE -> current.copy(packageTag = !current.packageTag)
                }
            }
            itemViews[type] = item
        }
        // Saving only closes the router, because every toggle has already been written into
        // observeTags.
        binding.flTalvoTraTagsSave.setOnClickListener {
            Navigation.close(presenter.router, true)
        }
        // Each emission re-sets all three switches, including the row just tapped, and does so
        // without events, so no loop back into the state is started.
        launchInView(presenter.observeTags) { tags ->
            itemViews[HitchhikeTicketType.PASSENGER]?.swItemTalvoTraType
                ?.setCheckedImmediatelyNoEvent(tags.passenger)
            itemViews[HitchhikeTicketType.CARGO]?.swItemTalvoTraType
                ?.setCheckedImmediatelyNoEvent(tags.cargo)
            itemViews[HitchhikeTicketType.PACKAGE]?.swItemTalvoTraType
                ?.setCheckedImmediatelyNoEvent(tags.packageTag)
        }
    }

}
