package ru.aldera.hivetaxidriverapp.ribs.addresses

import android.view.ViewGroup
import android.widget.TextView
import app.addresses.AddressesScope
import app.rib.Router
import extensions.launchInView

/** The addresses screen, a line each: while attached its presenter looks for the nearest address. */
class AddressesRouter(scope: AddressesScope) : Router(scope) {

    override fun createView(parent: ViewGroup) = TextView(parent.context).apply {
        launchInView((component as AddressesScope).interactor.addresses) { text = it.joinToString("\n") { it.address } }
    }

    override fun attach(container: ViewGroup?) {
        super.attach(container)
        (component as AddressesScope).interactor.subscribe()
    }
}
