package ru.aldera.hivetaxidriverapp.ribs.addresses

import android.view.ViewGroup
import app.addresses.AddressesScope
import app.rib.Router

/** The addresses screen: while attached its presenter looks for the nearest address. */
class AddressesRouter(scope: AddressesScope) : Router(scope) {

    override fun attach(container: ViewGroup?) {
        super.attach(container)
        (component as AddressesScope).interactor.subscribe()
    }
}
