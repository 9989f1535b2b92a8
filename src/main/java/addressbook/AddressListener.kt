/*
 * One callback that hands over a single WS_Address value.
 */
package addressbook

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address

/** Told of an address the driver added. */
interface AddressListener {
    fun addAddress(address: WS_Address)
}
