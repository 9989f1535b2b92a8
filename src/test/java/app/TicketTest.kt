package app

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.quanetro.QuanetroPresenter
import app.talvotra.TalvoTraInfoPresenter
import com.kyleduo.switchbutton.SwitchButton
import components.HitchhikeTicketTagsComponent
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
import tickettags.TalvoTraTagsPresenter
import tickettags.TicketTags
import uz.royaltaxi.driver.R
import w5.TalvoTraInfo
import w5.TicketVisibility

class TicketTest : AppTest() {

    private fun background(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun theTaximeterButtonFollowsItsState() {
        val presenter = QuanetroPresenter(null)
        val button = QuanetroView(home(), presenter).button
        idle()
        assertFalse(button.isEnabled)
        assertEquals(R.drawable.tt_bg_button_heder, background(button))
        presenter.state.value = true
        idle()
        assertTrue(button.isEnabled)
        assertEquals(R.drawable.tt_bg_button_heder_blue, background(button))
        button.performClick()
        idle()
        assertTrue(button.isEnabled)
        assertEquals(R.drawable.tt_bg_button_heder, background(button))
        assertFalse(shadowOf(context).nextStartedService.getBooleanExtra("enabledWindowTaximetr", true))
    }

    private fun card(status: Byte, phone: String?, note: String?): TalvoTraInfoView {
        val ticket = TalvoTraInfo("10:30", "Tashkent", "Samarkand", "Two seats", TicketVisibility(true, false, true), note, phone)
        return TalvoTraInfoView(home(), TalvoTraInfoPresenter(status, ticket)).also { idle() }
    }

    private fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    @Test
    fun theTicketCardFollowsItsStatus() {
        var binding = card(0, "+998 90 123 45 67", null).binding
        assertEquals(listOf(false, false, true, true, false), shown(binding.titleText, binding.noteText, binding.phoneText, binding.firstIcon, binding.secondIcon))
        assertEquals("+998 90 123 45 67", binding.phoneText.text)
        assertEquals(text(R.string.hitchhike_ticket_info_button_call), binding.actionButton.text)
        binding.actionButton.performClick()
        assertEquals("tel:+998 90 123 45 67", shadowOf(context).nextStartedActivity.dataString)
        binding = card(0, null, "No smoking").binding
        assertEquals(listOf(false, true, true), shown(binding.actionButton, binding.noteText, binding.phoneText))
        assertEquals(text(R.string.hitchhike_ticket_info_phone_text), binding.phoneText.text)
        binding = card(1, null, null).binding
        assertEquals(text(R.string.hitchhike_ticket_info_title_open), binding.titleText.text)
        assertEquals(R.drawable.bg_cornered_button_decline, background(binding.actionButton))
        assertEquals(0xFFE65100.toInt(), binding.timeText.currentTextColor)
        binding.actionButton.performClick()
        idle()
        assertEquals(text(R.string.hitchhike_ticket_info_title_close), binding.titleText.text)
        assertEquals(text(R.string.hitchhike_ticket_info_button_repeat), binding.actionButton.text)
        assertEquals(R.drawable.bg_cornered_button_success, background(binding.actionButton))
        assertEquals(0xFF212121.toInt(), binding.timeText.currentTextColor)
        assertFalse(shown(binding.phoneText)[0])
    }

    @Test
    fun theTagsSheetTogglesOneTagAndCloses() {
        home()
        val presenter = TalvoTraTagsPresenter(TicketTags(passenger = true, cargo = false, packageTag = false))
        val router = TalvoTraTagsRouter(HitchhikeTicketTagsComponent(presenter))
        Navigation.addRouterToHome(router, true)
        val rows = router.view!!.binding.llTags
        val switches = (0 until 3).map { rows.getChildAt(it).findViewById<SwitchButton>(R.id.sw_item_hitchhike_ticket_type) }
        assertEquals(listOf("Passengers", "Cargo", "Parcels"), (0 until 3).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.tv_item_hitchhike_ticket_type_name).text.toString()
        })
        assertEquals(listOf(true, false, false), switches.map { it.isChecked })
        rows.getChildAt(1).performClick()
        idle()
        assertEquals(TicketTags(passenger = true, cargo = true, packageTag = false), presenter.observeTags.value)
        presenter.observeTags.value = TicketTags(passenger = false, cargo = true, packageTag = true)
        idle()
        assertEquals(listOf(false, true, true), switches.map { it.isChecked })
        router.view!!.binding.flTalvoTraTagsSave.performClick()
        assertNull(Navigation.findRouter("TalvoTraTagsRouter"))
        Navigation.addRouterToHome(router, true)
        assertTrue(router.onBackPressed())
        assertNull(Navigation.findRouter("TalvoTraTagsRouter"))
    }
}
