/*
 * Binds name, description and a checked mark for each template in items. Callers fill items and
 * selectedId and must notify the adapter themselves, because nothing here does.
 */
package app.filtereditor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import t3.FilterTemplate
import uz.royaltaxi.driver.R

/** The saved templates; the one in use is checked, and a tap on a row picks it. */
class FilterTemplatesAdapter(private val callback: FilterTemplateCallback) : RecyclerView.Adapter<FilterTemplateViewHolder>() {

    val items = ArrayList<FilterTemplate>()
    var selectedId = 0L

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterTemplateViewHolder(callback, LayoutInflater.from(parent.context).inflate(R.layout.item_filter_template, parent, false))

    override fun onBindViewHolder(holder: FilterTemplateViewHolder, position: Int) {
        val template = items[position]
        holder.binding.nameText.text = template.name
        holder.binding.descriptionText.text = template.description
        // A row is checked only when its id equals selectedId, and the mark is reset on every
        // bind, so a recycled row never keeps an old check.
        holder.binding.radioButton.isChecked = template.id == selectedId
        // The listener is set again on each bind, so a recycled row reports the template now at
        // its position.
        holder.binding.templateClickArea.setOnClickListener { holder.callback.onTemplateClick(template) }
    }
}
