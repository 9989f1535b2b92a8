package app.dialog.params

import app.dialog.DialogAction

/**
 * What a default dialog shows, and the actions of its buttons and of its dismissal. A null text
 * hides its button.
 */
data class DialogParams(
    val title: String? = null,
    val message: String? = null,
    val positiveText: String? = null,
    val negativeText: String? = null,
    val onPositive: DialogAction? = null,
    val onNegative: DialogAction? = null,
    val onDismiss: DialogAction? = null,
)
