package app.transfer

import app.transfermodel.TransferError
import kotlinx.coroutines.flow.MutableSharedFlow
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.data.network.enqueueBody
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi

/** Sends money from the driver's balance to another driver, found by callsign. */
class TransferMoneyInteractor(private val api: HRApi, @JvmField val balance: Double) : BasePresenter() {

    @JvmField
    var callsign = ""

    @JvmField
    var sum = ""

    val errors = MutableSharedFlow<TransferError>(extraBufferCapacity = 1)
    val successes = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** Checks the entries, then sends the transfer; a refused entry emits its error instead. */
    fun confirmTransfer() {
        val amount = sum.toDoubleOrNull()
        when {
            callsign.isBlank() -> errors.tryEmit(TransferError.CALLSIGN_EMPTY)
            amount == null -> errors.tryEmit(TransferError.SUM_EMPTY)
            amount > balance -> errors.tryEmit(TransferError.AMOUNT_GREATER_BALANCE)
            else -> api.transfer(callsign, amount).enqueueBody { body -> body?.let { successes.tryEmit(it.string()) } }
        }
    }
}
