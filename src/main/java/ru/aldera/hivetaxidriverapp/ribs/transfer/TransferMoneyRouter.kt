/*
 * Routes the money transfer screen. Its component is a DefaultDialogDependencies whose lambda
 * returns the given interactor, and the view casts that interactor back; showConfirmDialog opens
 * the confirm dialog with an ActionDispatcher for action 0 as its listener.
 */
package ru.aldera.hivetaxidriverapp.ribs.transfer

import android.view.ViewGroup
import app.dialog.DefaultDialogDependencies
import app.rib.Router
import app.transfer.ActionDispatcher
import app.transfer.TransferMoneyInteractor
import uz.royaltaxi.driver.R

/** The money transfer screen. */
class TransferMoneyRouter(interactor: TransferMoneyInteractor) : Router(DefaultDialogDependencies { interactor }) {

    override fun createView(parent: ViewGroup) = TransferMoneyView(parent.context, component.interactor as TransferMoneyInteractor)

    /** Asks before the transfer is sent. */
    fun showConfirmDialog() = showDialog("DialogConfirmTransfer", R.string.transfer_confirm, ActionDispatcher(this, 0))
}
