/*
 * Wraps the tags presenter so a router reaches it as this ParentComponent's interactor.
 */
package components

import rib.ParentComponent
import tickettags.TalvoTraTagsPresenter

/** The ticket tags sheet's component. */
class HitchhikeTicketTagsComponent(private val presenter: TalvoTraTagsPresenter) : ParentComponent {
    override fun getInteractor() = presenter
}
