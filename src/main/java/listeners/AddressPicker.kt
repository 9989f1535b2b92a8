/*
 * A callback receiving the picked address as a WS_Address.
 */
package listeners

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address

/** Takes an address picked on another screen. */
interface AddressPicker {
    fun addAddress(address: WS_Address)
}
