/*
 * The interactor is a NearestAddressesPresenter, made on first request from the enabled flag, the
 * address list, a new LocationProvider and the app component's context and bus.
 */
package app.addresses

import app.rib.RibComponent
import geolocation.LocationProvider
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address

/** The addresses screen's scope: its component, which builds the nearest-address presenter. */
class AddressesScope(enabled: Boolean, addresses: ArrayList<WS_Address>) : RibComponent {

    /**
     * lazy builds the presenter once per scope, so repeated getInteractor calls return the same
     * object.
     */
    private val presenter by lazy {
        val app = App.instance.appComponent
        NearestAddressesPresenter(enabled, addresses, this, LocationProvider(app.context), app.bus())
    }

    override fun getInteractor() = presenter
}
