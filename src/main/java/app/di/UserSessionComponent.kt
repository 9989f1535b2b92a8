/*
 * Session-wide component: its interactor is the one MainPresenter made at construction, and it can
 * act as the parent for default dialogs and the stop list.
 */
package app.di

import app.dialog.DefaultDialogDependencies
import app.main.MainPresenter
import app.stoplist.StopListComponent
import app.stoplist.StopListParentComponent
import di.AppComponent
import tickettags.TalvoTraTagsPresenter

/** The logged-in driver's component: it owns the main presenter and the screens opened from home. */
class UserSessionComponent(private val app: AppComponent) : DefaultDialogDependencies, StopListParentComponent {

    private val presenter = MainPresenter(app)

    /** The ticket tags chosen in this session, kept while the sheet is closed. */
    val ticketTags = TalvoTraTagsPresenter()

    override fun getInteractor() = presenter

    /**
     * Each call returns a new builder bound to the app context, so stopIds set on one builder do
     * not carry over to the next.
     */
    override fun stopListComponentBuilder() = StopListComponent.Builder(app.context)
}
