/*
 * The view writes the callsign and sum fields, confirmTransfer checks them against the balance
 * loaded on attach and posts the transfer, and results leave only through the errors and successes
 * flows.
 */
package app.transfer

import app.transfermodel.TransferError
import kotlinx.coroutines.flow.MutableSharedFlow
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.data.network.enqueueBody
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi

/** Sends money from the driver's balance to another driver, found by callsign. */
class TransferMoneyInteractor(private val api: HRApi) : BasePresenter() {

    /** The driver's balance: from the backend when the screen opens, then from each transfer's reply. */
    @JvmField
    var balance = 0.0

    @JvmField
    var callsign = ""

    @JvmField
    var sum = ""

    val errors = MutableSharedFlow<TransferError>(extraBufferCapacity = 1)
    val successes = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * A failed call keeps the balance it had, which stays 0.0 until a call succeeds.
     */
    override fun attach() = api.getBalance().enqueueBody { balance = it ?: balance }

    /** Checks the entries, then sends the transfer; a refused entry emits its error instead. */
    fun confirmTransfer() {
        val amount = sum.toDoubleOrNull()
        // Checks run in order and stop at the first hit: with a callsign set and balance 100.0, a
        // sum of 150 gives AMOUNT_GREATER_BALANCE, abc gives SUM_EMPTY, and exactly 100 is sent.
        when {
            callsign.isBlank() -> errors.tryEmit(TransferError.CALLSIGN_EMPTY)
            amount == null -> errors.tryEmit(TransferError.SUM_EMPTY)
            amount > balance -> errors.tryEmit(TransferError.AMOUNT_GREATER_BALANCE)
            else -> api.transfer(callsign, amount).enqueueBody { body ->
                body ?: return@enqueueBody
                balance = body["balance"].asDouble
                successes.tryEmit(body)
            }
        }
    }
}
