/*
 * Keeps a list of addresses in a state flow and, when that list is empty, fills it with the
 * nearest address from a socket lookup or with a point at the last known location. subscribe
 * registers on the bus and, for an empty list, sends WSAddressFindNearest for the last location.
 * The reply comes back as a BusAddressFindNearest event. Each change builds a new list copy and
 * hands it to an action launched in presenterScope rather than editing addresses.value directly.
 * dispose unregisters from the bus, so it pairs with subscribe.
 */
package app.addresses

import addressbook.AddressListener


import com.google.android.gms.maps.model.LatLng
import com.squareup.otto.Subscribe


import geolocation.LocationProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import initializers.PresenterInitializer


import listeners.AddressPicker


import presentation.BasePresenter

import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAddressFindNearest
import ru.aldera.hivetaxidriverapp.domain.bus.BusAddressFindNearest
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

import uz.royaltaxi.driver.R

class NearestAddressesPresenter(
    val enabled: Boolean,
    addressesList: ArrayList<WS_Address>,
    val scope: AddressesScope,
    val locationProvider: LocationProvider,
    val bus: HiveBus
) : BasePresenter(),
    AddressListener,
    AddressPicker {

    val lazyAddressScope = lazy(PresenterInitializer(this@NearestAddressesPresenter, 11))

    /**
     * Starts from its own copy of addressesList, so later changes to the caller's list are not
     * seen here.
     */
    val addresses = MutableStateFlow<ArrayList<WS_Address>>(
        ArrayList<WS_Address>().apply {
            addAll(addressesList)
        }
    )

    override fun dispose() {
        bus.unregister(this)
        super.dispose()
    }

    @Subscribe
    fun onBusAddressFindNearest(event: BusAddressFindNearest) {
        // Events are ignored once any address exists, so a late lookup reply never replaces an
        // address already present.
        val list = addresses.value.toMutableList()
        if (list.isEmpty()) {
            // ищем адрес в ШД или заменяем на адрес по умолчанию (точка на карте)
            val result = event.result
            // Only the first result is used. A null or empty result, or a null first entry, falls
            // through to the default point.
            if (result != null && result.isNotEmpty() && result[0] != null) {
                val request = result[0]
                if (list.size == 0 && request != null) {
                    list.add(request)
                    presenterScope().launch(block = AddNearestAddressAction(this@NearestAddressesPresenter, list))
                }
            } else {
                // With no last known location nothing is added, and the list stays empty.
                val location = this@NearestAddressesPresenter.locationProvider.lastLocation()
                if (location != null) {
                    val appComponent = App.instance.appComponent
                    val context = appComponent.context
                    appComponent.network()
                    // The default address takes the last location's coordinates and a localized
                    // label.
                    val defaultAddress = WS_Address(
                        LatLng(location.latitude, location.longitude),
                        context.getString(R.string.WS_o_a_adress_point_default)
                    )
                    if (list.size == 0) {
                        list.add(defaultAddress)
                        presenterScope().launch(block = AddDefaultAddressAction(this@NearestAddressesPresenter, list))
                    }
                }
            }
        }
    }

    fun subscribe() {
        bus.register(this)
        // Registering before the request lets onBusAddressFindNearest receive the reply. No
        // request is sent without a last location.
        if (addresses.value.isEmpty()) {
            locationProvider.lastLocation()?.let { location ->
                WSAddressFindNearest.request(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Appends to the end with no duplicate check.
     */
    override fun addAddress(address: WS_Address) {
        val list = addresses.value.toMutableList()
        list.add(address)
        presenterScope().launch(block = AddAddressAction(this@NearestAddressesPresenter, list))
    }
}
