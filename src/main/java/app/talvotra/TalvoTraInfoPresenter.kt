/*
 * Fetches the ticket on attach and after every status change; both replies go through show, which
 * keeps the status field and the replayed info flow in step.
 */
package app.talvotra

import kotlinx.coroutines.flow.MutableSharedFlow
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.data.network.enqueueBody
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi
import w5.TalvoTraInfo

/** The backend's answer on the driver's ticket. */
class TicketReply(val status: Byte, val info: TalvoTraInfo?)

/**
 * The ticket card's presenter: the driver's ticket, from the backend, which keeps its status.
 * status: 0 the phone may be shown, 1 the ticket is open, 2 it is closed.
 */
class TalvoTraInfoPresenter(private val api: HRApi) : BasePresenter() {

    @JvmField
    var status: Byte = 0

    val info = MutableSharedFlow<TalvoTraInfo?>(replay = 1)

    override fun attach() = api.getTicket().enqueueBody(::show)

    /** Sends the new status; the ticket is shown again under the status the backend answers. */
    fun changeStatus(status: Byte) = api.setTicketStatus(status).enqueueBody(::show)

    private fun show(reply: TicketReply?) {
        // A failed call gives null and returns here, so the status and the last emitted info both
        // stay as they were.
        status = (reply ?: return).status
        info.tryEmit(reply.info)
    }
}
