package app.filtereditor

import app.filtereditor.adapter.FilterTemplateCallback
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.BasePresenter
import t3.FilterTemplate

/** The filter editor's presenter: the template being edited. */
class FilterEditorPresenter(template: FilterTemplate) : BasePresenter(), FilterTemplateCallback {

    @JvmField
    val state = MutableStateFlow(template)

    /** A template picked from the list is loaded into the editor. */
    override fun onTemplateClick(template: FilterTemplate) {
        state.value = template
    }
}
