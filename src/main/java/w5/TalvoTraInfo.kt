package w5

/** Which of the ticket card's three icons show. */
class TicketVisibility(
    @JvmField val firstIconVisible: Boolean,
    @JvmField val secondIconVisible: Boolean,
    @JvmField val thirdIconVisible: Boolean,
)

/** A hitchhike ticket as its card shows it. */
class TalvoTraInfo(
    @JvmField val time: CharSequence,
    @JvmField val startPoint: CharSequence,
    @JvmField val endPoint: CharSequence,
    @JvmField val description: CharSequence,
    @JvmField val visibility: TicketVisibility,
    @JvmField val note: String?,
    @JvmField val phone: String?,
)
