/*
 * A no-argument function object that reads the presenter's scope on every call.
 */
package initializers

import app.addresses.NearestAddressesPresenter

/** Kind 11: gives the presenter's addresses scope. */
class PresenterInitializer(private val presenter: NearestAddressesPresenter, kind: Int) : () -> Any {
    override fun invoke(): Any = presenter.scope
}
