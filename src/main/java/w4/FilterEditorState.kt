/*
 * Display values for the filter editor, built either from a template or directly with null flags.
 */
package w4

import t3.FilterTemplate

/** What the filter editor shows. A null flag hides its row; paymentType 0 is cash. */
class FilterEditorState(
    @JvmField val name: String,
    @JvmField val distance: Int,
    @JvmField val distanceEnabled: Boolean?,
    @JvmField val extraValue: CharSequence,
    @JvmField val extraEnabled: Boolean?,
    @JvmField val paymentType: Int,
    @JvmField val paymentEnabled: Boolean?,
) {
    /**
     * Template flags are never null, so every row shows; extraValue 2.5 becomes the text 2.5, and
     * cashless gives paymentType 1.
     */
    constructor(template: FilterTemplate) : this(
        template.name, template.distance, template.distanceEnabled, template.extraValue.toString(),
        template.extraEnabled, if (template.cashless) 1 else 0, template.paymentEnabled
    )
}
