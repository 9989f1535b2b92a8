/*
 * A DialogAction whose execute changes nothing.
 */
package app.common

import app.dialog.DialogAction

/** The action of a button that only closes its dialog. */
class DefaultAction : DialogAction {
    override fun execute() {}
}
