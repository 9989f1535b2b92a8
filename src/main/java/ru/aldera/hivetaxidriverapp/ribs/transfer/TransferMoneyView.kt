/*
 * Wires the transfer form to TransferMoneyInteractor: the confirm button copies both fields into
 * the presenter and calls the router's showConfirmDialog, and two launchInView collectors hand
 * each TransferError to TransferErrorToaster and each success value to
 * TransferSuccessDialogPresenter. The router must be a TransferMoneyRouter, or the click fails on
 * its cast.
 */
package ru.aldera.hivetaxidriverapp.ribs.transfer

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import app.transfer.TransferErrorToaster
import app.transfer.TransferMoneyInteractor
import app.transfer.TransferSuccessDialogPresenter
import app.transfermodel.TransferError
import extensions.launchInView
import ru.aldera.hivetaxidriverapp.common.baserib.BaseRibView
import uz.royaltaxi.driver.R

/** The transfer form; it toasts each refused entry and opens a dialog for each transfer done. */
@SuppressLint("ViewConstructor")
@Suppress("UNCHECKED_CAST")
class TransferMoneyView(context: Context, presenter: TransferMoneyInteractor) :
    BaseRibView(context, R.layout.view_transfer_money, presenter) {

    init {
        val callsign = findViewById<EditText>(R.id.et_transfer_callsign)
        val sum = findViewById<EditText>(R.id.et_transfer_sum)
        findViewById<View>(R.id.btn_transfer_confirm).setOnClickListener {
            // Raw text is stored before the dialog opens, with no parsing here, so the confirmed
            // transfer uses what was typed at click time.
            presenter.callsign = callsign.text.toString()
            presenter.sum = sum.text.toString()
            (presenter.router as TransferMoneyRouter).showConfirmDialog()
        }
        launchInView(presenter.errors, TransferErrorToaster(this, null) as suspend (TransferError) -> Unit)
        launchInView(presenter.successes, TransferSuccessDialogPresenter(this, null) as suspend (Any) -> Unit)
    }
}
