package ru.aldera.hivetaxidriverapp.data.network.socket.requests

import ru.aldera.hivetaxidriverapp.App

/** Ends the driver's open shift; the reply closes it in the shift repository. */
object WSShiftEnd {
    fun request() = App.instance.appComponent.network().socket.request("shift_end")
}
