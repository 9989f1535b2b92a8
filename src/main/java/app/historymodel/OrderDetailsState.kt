/*
 * A payment enum, and a holder of one past order's display values whose fields are final and
 * exposed to Java as plain fields; only the items list can still change.
 */
package app.historymodel

/** How a past order was paid. */
enum class PaymentType {
    CASH, CARD, PARTNER
}

/** One past order as the details screen shows it; a null address hides its line. */
class OrderDetailsState(
    @JvmField val items: ArrayList<String>,
    @JvmField val paymentType: PaymentType,
    @JvmField val date: CharSequence,
    @JvmField val distance: Any,
    @JvmField val cost: CharSequence,
    @JvmField val firstAddress: CharSequence?,
    @JvmField val secondAddress: CharSequence?,
    @JvmField val thirdAddress: CharSequence?,
    @JvmField val dividerVisible: Boolean,
)
