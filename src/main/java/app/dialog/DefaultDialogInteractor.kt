package app.dialog

import app.dialog.params.DialogParams
import presentation.BasePresenter

/** The default dialog's logic: what it shows and what its buttons run. */
class DefaultDialogInteractor(@JvmField val params: DialogParams) : BasePresenter()
