/*
 * Covers the money transfer form, the plans list and the inspection photo. transfer() fills the
 * call sign and the sum, confirms, then presses the confirmation dialog, so each attempt goes
 * through the same steps a user takes. An empty field, or a sum above the loaded balance of 500,
 * gives a toast and sends no /transfer request. takePhoto() grants the camera permission, starts
 * the capture from home entry 10 and returns a 4×4 bitmap as the camera's result.
 */
package app

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.actions.PendingAction
import app.transfer.ActionDispatcher
import app.transfer.TransferMoneyInteractor
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView
import uz.royaltaxi.driver.R

class TransferTest : AppTest() {

    @Test
    fun aTransferIsCheckedThenSent() {
        val view = entry<TransferMoneyView>(8)
        val interactor = view.presenter as TransferMoneyInteractor
        // The balance loads asynchronously, and the limit checks below depend on its value of 500.
        waitFor { interactor.balance == 500.0 }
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
        transfer("77", "600")
        assertEquals(text(R.string.fragment_transfer_money_amount_greater_balance), toast())
        assertTrue(standIn.requests.none { it == "/transfer" })
        // Two accepted transfers of 40 and 20 take the balance from 500 to 440, both in the
        // backend data and in the interactor.
        transfer("77", "40")
        waitFor { dialog("confirmed_dialog") != null }
        val first = dialog("confirmed_dialog")
        transfer("77", "20")
        // The second success replaces the first dialog, so afterwards exactly one confirmed_dialog
        // router exists.
        waitFor { dialog("confirmed_dialog") !== first }
        assertEquals(1, Navigation.routers.count { it.tag == "confirmed_dialog" })
        assertEquals(440.0, standIn.data["balance"].asDouble, 0.0)
        assertEquals(440.0, interactor.balance, 0.0)
        press("confirmed_dialog")
        // Closing the success dialog also closes the transfer screen.
        assertNull(Navigation.findRouter("TransferMoneyRouter"))
    }

    @Test
    fun plansAreLoadedAgainOnRetry() {
        // A null plans entry makes loading fail and opens the retry dialog; the entry is replaced
        // before retry is pressed, so the second load succeeds.
        standIn.data.add("plans", JsonNull.INSTANCE)
        val plans = entry<TextView>(9)
        waitFor { dialog("DialogPlansRetry") != null }
        standIn.data.add("plans", JsonArray().apply { add("Day plan") })
        press("DialogPlansRetry")
        waitFor { plans.text.toString() == "Day plan" }
        var ran = false
        // The assertion right after execute() shows that the PendingAction has already run by the
        // time execute() returns.
        ActionDispatcher(PendingAction { ran = true }, 2).execute()
        assertTrue(ran)
    }

    /** Takes the inspection photo from home: the camera permission is granted, the camera app answers. */
    private fun takePhoto() {
        shadowOf(context).grantPermissions(CAMERA)
        entry<Button>(10).performClick()
        idle()
        val activity = shadowOf(Navigation.mainActivity!!)
        val camera = activity.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The result is delivered through the main activity's shadow, as the camera app's answer
        // would be, and the camera router is gone afterwards.
        activity.receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        assertNull(Navigation.findRouter("CameraPhotoRouter"))
    }

    @Test
    fun theInspectionPhotoIsSentAndAFailureOpensTheErrorDialog() {
        takePhoto()
        waitFor { standIn.requests.contains("/inspection/photo") }
        // The pause gives a late error dialog time to appear before the check that none did.
        Thread.sleep(200)
        idle()
        assertNull(dialog("DialogSendPhotoError"))
        standIn.stop()
        takePhoto()
        waitFor { dialog("DialogSendPhotoError") != null }
        // In the photo error dialog, the negative button is hidden.
        assertEquals(View.GONE, dialog("DialogSendPhotoError")!!.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }
}
