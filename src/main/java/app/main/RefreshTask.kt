/*
 * Each run sends the "refresh" request on the app component's shared socket.
 */
package app.main

import ru.aldera.hivetaxidriverapp.App

/** Asks the backend for the driver's current state; the reply updates the shift. */
class RefreshTask(private val presenter: MainPresenter) {
    fun run() = App.instance.appComponent.network().socket.request("refresh")
}
