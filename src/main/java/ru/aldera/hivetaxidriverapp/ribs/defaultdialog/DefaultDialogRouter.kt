package ru.aldera.hivetaxidriverapp.ribs.defaultdialog

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.dialog.DefaultDialogInteractor
import app.rib.RibComponent
import app.rib.Router
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

/**
 * Shows the default dialog while attached. A button runs its action, then the dialog closes and
 * leaves navigation.
 */
class DefaultDialogRouter(component: RibComponent) : Router(component) {

    var dialog: AlertDialog? = null

    override fun attach(container: ViewGroup?) {
        super.attach(container)
        val params = (component.interactor as DefaultDialogInteractor).params
        dialog = AlertDialog.Builder(container?.context ?: return)
            .setTitle(params.title)
            .setMessage(params.message)
            .setPositiveButton(params.positiveText) { _, _ -> params.onPositive?.execute() }
            .setNegativeButton(params.negativeText) { _, _ -> params.onNegative?.execute() }
            .setOnDismissListener {
                params.onDismiss?.execute()
                Navigation.close(this, false)
            }
            .show()
    }

    override fun detach() {
        super.detach()
        dialog?.dismiss()
    }
}
