package ru.aldera.hivetaxidriverapp.data.network.socket.requests

import ru.aldera.hivetaxidriverapp.App

/** Asks for the addresses nearest to a point; the reply arrives as BusAddressFindNearest. */
object WSAddressFindNearest {
    fun request(lat: Double, lon: Double) =
        App.instance.appComponent.network().socket.request("address_find_nearest", "lat" to lat, "lon" to lon)
}
