package app.talvotra

import kotlinx.coroutines.flow.MutableSharedFlow
import presentation.BasePresenter
import w5.TalvoTraInfo

/** The ticket card's presenter. status: 0 the phone may be shown, 1 the ticket is open, 2 it is closed. */
class TalvoTraInfoPresenter(@JvmField var status: Byte, ticket: TalvoTraInfo?) : BasePresenter() {

    val info = MutableSharedFlow<TalvoTraInfo?>(replay = 1).apply { tryEmit(ticket) }

    /** Changes the status and shows the ticket again under it. */
    fun changeStatus(status: Byte) {
        this.status = status
        info.tryEmit(info.replayCache.last())
    }
}
