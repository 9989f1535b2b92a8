package ru.aldera.hivetaxidriverapp.ribs.filtereditor

import android.annotation.SuppressLint
import android.content.Context
import app.filtereditor.FilterEditorPresenter
import app.filtereditor.FilterEditorRenderer
import extensions.launchInView
import kotlinx.coroutines.flow.map
import m3.ViewFilterEditorBinding
import ru.aldera.hivetaxidriverapp.common.baserib.BaseRibView
import t3.FilterTemplate
import uz.royaltaxi.driver.R
import w4.FilterEditorState

/** The filter editor: a tap on a value asks for it, the switches and the payment label toggle. */
@SuppressLint("ViewConstructor")
@Suppress("UNCHECKED_CAST")
class FilterEditorView(context: Context, presenter: FilterEditorPresenter) :
    BaseRibView(context, R.layout.view_filter_editor, presenter) {

    @JvmField
    val binding = ViewFilterEditorBinding(this)

    init {
        launchInView(presenter.state.map { FilterEditorState(it) }, FilterEditorRenderer(this, null) as suspend (FilterEditorState) -> Unit)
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
