/*
 * Closes the router tagged TransferMoneyRouter through Navigation; when none with that tag is
 * open, nothing happens.
 */
package app.transfer

import app.dialog.DialogAction
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

/** OK after a transfer went through: the transfer screen closes. */
class TransferSuccessAction : DialogAction {
    override fun execute() = Navigation.close("TransferMoneyRouter")
}
