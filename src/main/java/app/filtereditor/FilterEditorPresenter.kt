/*
 * Holds the template being edited and the list of saved templates. It also serves as the list
 * adapter's callback, so a tap on a row replaces the edited state.
 */
package app.filtereditor

import app.filtereditor.adapter.FilterTemplateCallback
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.data.network.enqueueBody
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi
import t3.FilterTemplate

/** The filter editor's presenter: the template being edited, and the saved templates from the backend. */
class FilterEditorPresenter(private val api: HRApi) : BasePresenter(), FilterTemplateCallback {

    @JvmField
    val state = MutableStateFlow(FilterTemplate())

    val templates = MutableStateFlow<List<FilterTemplate>>(emptyList())

    /**
     * A null body returns from the lambda without assigning, so the previous list stays in place,
     * which is empty at first.
     */
    override fun attach() = api.getFilterTemplates().enqueueBody { templates.value = it ?: return@enqueueBody }

    /** A template picked from the list is loaded into the editor. */
    override fun onTemplateClick(template: FilterTemplate) {
        state.value = template
    }
}
