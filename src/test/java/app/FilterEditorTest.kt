/*
 * Robolectric tests of the filter editor, opened as home entry 3. Setup waits for the test
 * backend's two templates and clicks the first, so each test starts with that template in
 * presenter.state and on screen. The tests cover rendering, rows hidden by null flags, refused
 * input, single-field updates, the distance dialog and the template rows.
 */
package app

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.filtereditor.FilterEditorPresenter
import app.filtereditor.FilterEditorRenderer
import app.filtereditor.FilterValueSubmitter
import app.filtereditor.adapter.FilterTemplateViewHolder
import app.filtereditor.adapter.FilterTemplatesAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorRouter
import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorView
import t3.FilterTemplate
import uz.royaltaxi.driver.R
import w4.FilterEditorState

class FilterEditorTest : AppTest() {

    /**
     * Must equal the backend's first template field for field, since whole states are compared
     * with it.
     */
    private val template = FilterTemplate(1, "Night", distanceEnabled = true, distance = 5, extraValue = 2.5, cashless = true)
    private lateinit var view: FilterEditorView
    private lateinit var presenter: FilterEditorPresenter
    private lateinit var templates: FilterTemplatesAdapter
    private val router get() = presenter.router as FilterEditorRouter

    /** The editor from home, with the backend's first template picked from its list. */
    @Before
    fun openEditor() {
        view = entry(3)
        presenter = view.presenter as FilterEditorPresenter
        templates = view.findViewById<RecyclerView>(R.id.rv_filter_templates).adapter as FilterTemplatesAdapter
        waitFor { templates.itemCount == 2 }
        row(0).binding.templateClickArea.performClick()
        idle()
    }

    /**
     * Creates and binds a holder directly; its click area acts on the presenter just like a shown
     * row's.
     */
    private fun row(position: Int) = templates.onCreateViewHolder(FrameLayout(context), 0).also { templates.onBindViewHolder(it, position) }

    /**
     * Types 0, 1 and 2 edit the name, the distance and the extra value, as
     * eachAcceptedValueChangesOnlyItsField shows.
     */
    private fun submit(type: Int, value: String) = FilterValueSubmitter(router, type).submit(value)

    @Test
    fun theEditorShowsTheTemplate() {
        val binding = view.binding
        assertEquals(listOf("Night", "5 km", "2.5", "Cashless"), listOf(binding.nameText, binding.distanceText, binding.extraText, binding.paymentText).map { it.text.toString() })
        assertEquals(listOf(true, false, false), listOf(binding.distanceSwitch, binding.extraSwitch, binding.paymentSwitch).map { it.isChecked })
        // A name of one space renders as the no-name text.
        presenter.state.value = template.copy(name = " ")
        idle()
        assertEquals(text(R.string.view_filters_editor_no_name), binding.nameText.text)
    }

    @Test
    fun aNullFlagHidesItsRow() = runBlocking<Unit> {
        @Suppress("UNCHECKED_CAST")
        val render = FilterEditorRenderer(view, null) as suspend (FilterEditorState) -> Unit
        // A null distance flag hides all four distance views; extra set to true shows its switch;
        // a null payment flag hides the payment switch.
        render(FilterEditorState("Day", 3, null, "1", true, 0, null))
        val binding = view.binding
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), listOf(binding.distanceTitle, binding.distanceText, binding.distanceSwitch, binding.distanceDivider).map { it.visibility })
        assertEquals(View.VISIBLE, binding.extraSwitch.visibility)
        assertEquals(View.GONE, binding.paymentSwitch.visibility)
    }

    @Test
    fun refusedValuesToastAndLeaveTheState() {
        // A blank name gives the name error; 2.5 is refused as a distance and two as an extra
        // value, and only the last toast, the wrong-number text, is checked.
        assertFalse(submit(0, "  "))
        assertEquals(text(R.string.view_filters_edit_template_error_name), toast())
        assertFalse(submit(1, "2.5"))
        assertFalse(submit(2, "two"))
        assertEquals(text(R.string.view_filters_edit_template_wrong_number), toast())
        // No refused value changed the state.
        assertEquals(template, presenter.state.value)
    }

    @Test
    fun eachAcceptedValueChangesOnlyItsField() {
        // Comparing whole templates catches a change leaking into another field.
        assertTrue(submit(0, "Day"))
        assertEquals(template.copy(name = "Day"), presenter.state.value)
        assertTrue(submit(1, "12"))
        assertEquals(template.copy(name = "Day", distance = 12), presenter.state.value)
        assertTrue(submit(2, "3.5"))
        assertEquals(template.copy(name = "Day", distance = 12, extraValue = 3.5), presenter.state.value)
    }

    @Test
    fun theInputDialogSubmitsTheDistance() {
        // The distance text opens an AlertDialog, whose EditText is found by searching its
        // window's views.
        view.binding.distanceText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEditText(dialog.window!!.decorView)!!.setText("8")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(8, presenter.state.value.distance)
        // The text updates only after a further idle, because the new state is collected on the
        // looper.
        assertFalse(dialog.isShowing)
        idle()
        assertEquals("8 km", view.binding.distanceText.text.toString())
    }

    /**
     * Searches depth-first and returns the first EditText in child order, or null.
     */
    private fun findEditText(root: View): EditText? = when (root) {
        is EditText -> root
        is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findEditText(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun templateRowsBindAndNameAMissingView() {
        assertTrue(row(0).binding.radioButton.isChecked)
        val holder = row(1)
        assertEquals("Airport", holder.binding.nameText.text)
        assertEquals("Only airport orders", holder.binding.descriptionText.text)
        assertFalse(holder.binding.radioButton.isChecked)
        // A row click loads its template into the state at once, with no idle.
        holder.binding.templateClickArea.performClick()
        assertEquals("Airport", presenter.state.value.name)
        val row = LayoutInflater.from(context).inflate(R.layout.item_filter_template, FrameLayout(context), false) as ConstraintLayout
        // Without the radio button, the holder's binding throws a NullPointerException naming the
        // missing id.
        row.removeView(row.findViewById(R.id.rb_item_template))
        val error = assertThrows(NullPointerException::class.java) { FilterTemplateViewHolder(presenter, row) }
        assertEquals("Missing required view with ID: uz.royaltaxi.driver:id/rb_item_template", error.message)
    }
}
