package ru.aldera.hivetaxidriverapp.ribs.filtereditor

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filtereditor.FilterEditorPresenter
import app.filtereditor.FilterEditorRenderer
import app.filtereditor.adapter.FilterTemplatesAdapter
import extensions.launchInView
import kotlinx.coroutines.flow.map
import m3.ViewFilterEditorBinding
import ru.aldera.hivetaxidriverapp.common.baserib.BaseRibView
import t3.FilterTemplate
import uz.royaltaxi.driver.R
import w4.FilterEditorState

/**
 * The filter editor: a tap on a value asks for it, the switches and the payment label toggle. Below
 * it the saved templates; a tapped one is loaded into the editor.
 */
@SuppressLint("ViewConstructor")
@Suppress("UNCHECKED_CAST")
class FilterEditorView(context: Context, presenter: FilterEditorPresenter) :
    BaseRibView(context, R.layout.view_filter_editor, presenter) {

    @JvmField
    val binding = ViewFilterEditorBinding(this)

    init {
        launchInView(presenter.state.map { FilterEditorState(it) }, FilterEditorRenderer(this, null) as suspend (FilterEditorState) -> Unit)
        val templates = FilterTemplatesAdapter(presenter)
        findViewById<RecyclerView>(R.id.rv_filter_templates).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = templates
        }
        launchInView(presenter.templates) {
            templates.items.clear()
            templates.items.addAll(it)
            templates.notifyDataSetChanged()
        }
        launchInView(presenter.state) {
            templates.selectedId = it.id
            templates.notifyDataSetChanged()
        }
        val router = { presenter.router as FilterEditorRouter }
        val edit = { change: (FilterTemplate) -> FilterTemplate -> presenter.state.value = change(presenter.state.value) }
        binding.nameText.setOnClickListener { router().showInput(0) }
        binding.distanceText.setOnClickListener { router().showInput(1) }
        binding.extraText.setOnClickListener { router().showInput(2) }
        binding.paymentText.setOnClickListener { edit { it.copy(cashless = !it.cashless) } }
        binding.distanceSwitch.setOnCheckedChangeListener { _, checked -> edit { it.copy(distanceEnabled = checked) } }
        binding.extraSwitch.setOnCheckedChangeListener { _, checked -> edit { it.copy(extraEnabled = checked) } }
        binding.paymentSwitch.setOnCheckedChangeListener { _, checked -> edit { it.copy(paymentEnabled = checked) } }
    }
}
