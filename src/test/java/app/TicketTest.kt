/*
 * Covers three home widgets tied to the shift and to tickets: the taximeter button, the ticket
 * card and the ticket tags sheet. background() returns the drawable resource a view's background
 * was built from, so the tests tell button states apart by resource id. card() writes status,
 * phone and note into the ticket in standIn.data, opens home entry 6 and waits until the time
 * reads 10:30, so the ticket has loaded before any assertion. The tags tests open entry 7, fetch
 * its router from Navigation and read the first three rows of its tag container.
 */
package app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.talvotra.TalvoTraInfoPresenter
import com.kyleduo.switchbutton.SwitchButton
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickettags.TalvoTraTagsRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.TalvoTraInfoView
import ru.aldera.hivetaxidriverapp.ribs.quanetro.QuanetroView
import tickettags.TicketTags
import uz.royaltaxi.driver.R

class TicketTest : AppTest() {

    private fun background(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun theTaximeterButtonFollowsTheShiftAndItsWindow() {
        val activity = home()
        val button = ((activity.screensContainer.getChildAt(0) as ViewGroup).getChildAt(0) as QuanetroView).button
        // second() sets the shift flag and advances the main looper by one second, giving the
        // button time to reflect the change.
        fun second(shiftOpen: Boolean) {
            app.shiftRepository().shiftOpened.set(shiftOpen)
            shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        }
        second(false)
        assertFalse(button.isEnabled)
        // With no shift the button is disabled and has the plain header background.
        assertEquals(R.drawable.tt_bg_button_heder, background(button))
        second(true)
        assertTrue(button.isEnabled)
        // An open shift enables the button and gives it the blue background.
        assertEquals(R.drawable.tt_bg_button_heder_blue, background(button))
        // A click toggles the taximeter window: the button stays enabled but returns to the plain
        // background. The service it starts gets enabledWindowTaximetr false, and the default of
        // true makes the check fail if that extra is missing.
        button.performClick()
        second(true)
        assertTrue(button.isEnabled)
        assertEquals(R.drawable.tt_bg_button_heder, background(button))
        assertFalse(shadowOf(context).nextStartedService.getBooleanExtra("enabledWindowTaximetr", true))
        // Closing the shift disables the button again, whatever the state of the window.
        second(false)
        assertFalse(button.isEnabled)
    }

    /** The ticket card from home, with the backend's ticket under the status, phone and note. */
    private fun card(status: Int, phone: String?, note: String?): TalvoTraInfoView {
        val ticket = standIn.data["ticket"].asJsonObject
        ticket.addProperty("status", status)
        ticket["info"].asJsonObject.apply {
            // Gson's addProperty stores JSON null for a null string, which is how the no-phone and
            // no-note cases are built.
            addProperty("phone", phone)
            addProperty("note", note)
        }
        val view = entry<TalvoTraInfoView>(6)
        waitFor { view.binding.timeText.text.toString() == "10:30" }
        return view
    }

    private fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    @Test
    fun theTicketCardFollowsItsStatus() {
        var binding = card(0, "+998 90 123 45 67", null).binding
        // Status 0 with a phone shows the phone and the first icon and hides the title, the note
        // and the second icon.
        assertEquals(listOf(false, false, true, true, false), shown(binding.titleText, binding.noteText, binding.phoneText, binding.firstIcon, binding.secondIcon))
        assertEquals("+998 90 123 45 67", binding.phoneText.text)
        assertEquals(text(R.string.hitchhike_ticket_info_button_call), binding.actionButton.text)
        binding.actionButton.performClick()
        assertEquals("tel:+998 90 123 45 67", shadowOf(context).nextStartedActivity.dataString)
        binding = card(0, null, "No smoking").binding
        // Without a phone the action button is hidden, the note shows, and a fixed string takes
        // the phone's place.
        assertEquals(listOf(false, true, true), shown(binding.actionButton, binding.noteText, binding.phoneText))
        assertEquals(text(R.string.hitchhike_ticket_info_phone_text), binding.phoneText.text)
        val view = card(1, null, null)
        binding = view.binding
        assertEquals(text(R.string.hitchhike_ticket_info_title_open), binding.titleText.text)
        assertEquals(R.drawable.bg_cornered_button_decline, background(binding.actionButton))
        // Status 1 shows the open title and the decline background, with a time colour that
        // differs from the one after closing.
        assertEquals(0xFFE65100.toInt(), binding.timeText.currentTextColor)
        binding.actionButton.performClick()
        // The presenter's status is a Byte, so 2 is converted to a Byte for the comparison to
        // hold.
        waitFor { (view.presenter as TalvoTraInfoPresenter).status == 2.toByte() }
        idle()
        // Pressing the button posted the new status, so the backend data now holds 2 and the card
        // switches to the closed title and the repeat button.
        assertEquals(2, standIn.data["ticket"].asJsonObject["status"].asInt)
        assertEquals(text(R.string.hitchhike_ticket_info_title_close), binding.titleText.text)
        assertEquals(text(R.string.hitchhike_ticket_info_button_repeat), binding.actionButton.text)
        assertEquals(R.drawable.bg_cornered_button_success, background(binding.actionButton))
        assertEquals(0xFF212121.toInt(), binding.timeText.currentTextColor)
        // Once the ticket is closed, the phone is hidden.
        assertFalse(shown(binding.phoneText)[0])
    }

    private fun openTags(): TalvoTraTagsRouter {
        entry<View>(7)
        return Navigation.findRouter("TalvoTraTagsRouter") as TalvoTraTagsRouter
    }

    /**
     * Exactly the first three children are read; getChildAt gives null past the end, so fewer than
     * three rows makes the callers throw.
     */
    private fun rows(router: TalvoTraTagsRouter) = router.view!!.binding.llTags.let { rows -> (0 until 3).map { rows.getChildAt(it) } }

    private fun switches(router: TalvoTraTagsRouter) = rows(router).map { it.findViewById<SwitchButton>(R.id.sw_item_hitchhike_ticket_type).isChecked }

    @Test
    fun theTagsSheetTogglesOneTagAndKeepsItForTheSession() {
        var router = openTags()
        assertEquals(listOf("Passengers", "Cargo", "Parcels"), rows(router).map {
            it.findViewById<TextView>(R.id.tv_item_hitchhike_ticket_type_name).text.toString()
        })
        // Clicking the row, not its switch, toggles the tag, so only Cargo turns on.
        rows(router)[1].performClick()
        idle()
        assertEquals(listOf(false, true, false), switches(router))
        // Saving closes the sheet, and reopening it shows the choice was kept for the session.
        router.view!!.binding.flTalvoTraTagsSave.performClick()
        assertNull(Navigation.findRouter("TalvoTraTagsRouter"))
        router = openTags()
        assertEquals(listOf(false, true, false), switches(router))
        // Setting observeTags directly shows that the switches follow its value; packageTag drives
        // the Parcels row.
        router.presenter.observeTags.value = TicketTags(passenger = true, cargo = false, packageTag = true)
        idle()
        assertEquals(listOf(true, false, true), switches(router))
        // Back is consumed, returning true, and it also closes the sheet.
        assertTrue(router.onBackPressed())
        assertNull(Navigation.findRouter("TalvoTraTagsRouter"))
    }
}
