/*
 * A fun interface, so lambdas can serve as dialog button actions.
 */
package app.dialog

/** What a dialog button does. */
fun interface DialogAction {
    fun execute()
}
