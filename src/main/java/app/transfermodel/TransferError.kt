/*
 * The refusal reasons, in the order confirmTransfer checks them.
 */
package app.transfermodel

/** Why a transfer is refused before it is sent. */
enum class TransferError {
    CALLSIGN_EMPTY, SUM_EMPTY, AMOUNT_GREATER_BALANCE
}
