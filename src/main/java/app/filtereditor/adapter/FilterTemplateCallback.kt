/*
 * A single-method interface, so a lambda can take the picked template.
 */
package app.filtereditor.adapter

import t3.FilterTemplate

/** Told when a template of the list is picked. */
fun interface FilterTemplateCallback {
    fun onTemplateClick(template: FilterTemplate)
}
