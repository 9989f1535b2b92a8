package ru.aldera.hivetaxidriverapp.domain.bus

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address

/** The backend's reply to WSAddressFindNearest: the nearest addresses first. */
class BusAddressFindNearest(val result: List<WS_Address?>?)
