package app

import android.view.View
import android.widget.EditText
import app.actions.PendingAction
import app.driverplans.DriverPlansInteractor
import app.inspection.InspectionInteractor
import app.transfer.ActionDispatcher
import app.transfer.TransferMoneyInteractor
import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.driverplans.DriverPlansRouter
import ru.aldera.hivetaxidriverapp.ribs.inspection.InspectionRouter
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyRouter
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView
import uz.royaltaxi.driver.R

class TransferTest : AppTest() {

    private val api get() = app.network().getHiveApi()

    @Before
    fun openHome() {
        home()
    }

    @Test
    fun aTransferIsCheckedThenSent() {
        val view = show<TransferMoneyView>(TransferMoneyRouter(TransferMoneyInteractor(api, 100.0)))
        fun transfer(callsign: String, sum: String) {
            view.findViewById<EditText>(R.id.et_transfer_callsign).setText(callsign)
            view.findViewById<EditText>(R.id.et_transfer_sum).setText(sum)
            view.findViewById<View>(R.id.btn_transfer_confirm).performClick()
            press("DialogConfirmTransfer")
        }
        transfer("", "10")
        assertEquals(text(R.string.callsign_empty), toast())
        transfer("77", "")
        assertEquals(text(R.string.summ_empty), toast())
        transfer("77", "150")
        assertEquals(text(R.string.fragment_transfer_money_amount_greater_balance), toast())
        assertTrue(standIn.requests.none { it == "/transfer" })
        transfer("77", "40")
        waitFor { dialog("confirmed_dialog") != null }
        val first = dialog("confirmed_dialog")
        transfer("77", "20")
        waitFor { dialog("confirmed_dialog") !== first }
        assertEquals(1, Navigation.routers.count { it.tag == "confirmed_dialog" })
        assertEquals(440.0, standIn.data["balance"].asDouble, 0.0)
        press("confirmed_dialog")
        assertNull(Navigation.findRouter("TransferMoneyRouter"))
    }

    @Test
    fun plansAreLoadedAgainOnRetry() {
        standIn.data.add("plans", JsonNull.INSTANCE)
        val interactor = DriverPlansInteractor(api)
        Navigation.addRouterToHome(DriverPlansRouter(interactor), true)
        waitFor { dialog("DialogPlansRetry") != null }
        standIn.data.remove("plans")
        standIn.data.add("plans", com.google.gson.JsonArray().apply { add("Day plan") })
        press("DialogPlansRetry")
        waitFor { interactor.plans.value == listOf("Day plan") }
        var ran = false
        ActionDispatcher(PendingAction { ran = true }, 2).execute()
        assertTrue(ran)
    }

    @Test
    fun aFailedPhotoOpensTheErrorDialog() {
        val interactor = InspectionInteractor(api)
        Navigation.addRouterToHome(InspectionRouter(interactor), true)
        interactor.sendPhoto(byteArrayOf(1, 2, 3))
        waitFor { standIn.requests.contains("/inspection/photo") }
        Thread.sleep(200)
        idle()
        assertNull(dialog("DialogSendPhotoError"))
        interactor.sendPhoto(ByteArray(0))
        waitFor { dialog("DialogSendPhotoError") != null }
        assertEquals(View.GONE, dialog("DialogSendPhotoError")!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).visibility)
    }
}
