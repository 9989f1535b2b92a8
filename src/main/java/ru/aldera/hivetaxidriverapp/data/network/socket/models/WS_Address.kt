package ru.aldera.hivetaxidriverapp.data.network.socket.models

import com.google.android.gms.maps.model.LatLng

/** An address and its point on the map. */
class WS_Address(val latLng: LatLng, val address: String)
