/*
 * A single-method functional interface, so a lambda can stand in for it.
 */
package app.actions

/** An action a dialog runs later, when its button is pressed. */
fun interface PendingAction {
    fun invoke()
}
