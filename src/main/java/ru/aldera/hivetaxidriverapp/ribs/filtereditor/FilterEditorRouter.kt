package ru.aldera.hivetaxidriverapp.ribs.filtereditor

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.filtereditor.FilterEditorPresenter
import app.filtereditor.FilterValueSubmitter
import app.rib.RibComponent
import app.rib.Router
import uz.royaltaxi.driver.R

/** The filter editor screen. */
class FilterEditorRouter(presenter: FilterEditorPresenter) : Router(RibComponent { presenter }) {

    override fun createView(parent: ViewGroup) = FilterEditorView(parent.context, component.interactor as FilterEditorPresenter)

    /** Asks for type 0 the name, 1 the distance, 2 the extra value; the dialog stays while a value is refused. */
    fun showInput(type: Int) {
        val input = EditText(routerView!!.context)
        val dialog = AlertDialog.Builder(input.context)
            .setView(input)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (FilterValueSubmitter(this, type).submit(input.text.toString())) dialog.dismiss()
        }
    }
}
