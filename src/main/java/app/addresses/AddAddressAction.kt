/*
 * Suspend actions, invoked with a coroutine scope, that publish the shared address list through
 * the presenter; both subclasses only give the action a type of its own.
 */
package app.addresses

import kotlinx.coroutines.CoroutineScope
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address

/** Publishes the list after an address was added to it. */
open class AddAddressAction(
    private val presenter: NearestAddressesPresenter,
    private val list: MutableList<WS_Address>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new ArrayList is published, so later in-place changes to list do not alter the value
        // already handed out.
        presenter.addresses.value = ArrayList(list)
    }
}

/** Publishes the list holding the nearest address found. */
class AddNearestAddressAction(presenter: NearestAddressesPresenter, list: MutableList<WS_Address>) :
    AddAddressAction(presenter, list)

/** Publishes the list holding the default point at the last location. */
class AddDefaultAddressAction(presenter: NearestAddressesPresenter, list: MutableList<WS_Address>) :
    AddAddressAction(presenter, list)
