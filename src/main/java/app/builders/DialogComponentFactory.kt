/*
 * Wraps dialog params in a new interactor and hands that interactor out through a component.
 */
package app.builders

import app.dialog.DefaultDialogDependencies
import app.dialog.DefaultDialogInteractor
import app.dialog.params.DialogParams
import app.rib.RibComponent

object DialogComponentFactory {

    /** Builds a default dialog's component under the parent; name is the builder's name. */
    @JvmStatic
    fun create(parent: DefaultDialogDependencies, name: String, params: DialogParams): RibComponent {
        val interactor = DefaultDialogInteractor(params)
        // RibComponent is a single-method Java interface, so this lambda becomes getInteractor and
        // returns the same interactor on every call.
        return RibComponent { interactor }
    }
}
