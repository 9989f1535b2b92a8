/*
 * Keeps the ticket tags in a state flow seeded with the given tags, all off by default; since
 * TicketTags is a data class, an equal value is not emitted again.
 */
package tickettags

import kotlinx.coroutines.flow.MutableStateFlow
import presentation.BasePresenter

/** Which kinds of load a hitchhike ticket takes. */
data class TicketTags(val passenger: Boolean, val cargo: Boolean, val packageTag: Boolean)

/** The ticket tags sheet's presenter: the tags as they are being chosen. */
class TalvoTraTagsPresenter(tags: TicketTags = TicketTags(passenger = false, cargo = false, packageTag = false)) : BasePresenter() {
    val observeTags = MutableStateFlow(tags)
}
