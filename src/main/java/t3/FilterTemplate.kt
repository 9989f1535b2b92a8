/*
 * Immutable filter settings: each with-method returns a copy with one field changed, so whole
 * templates can be compared by data-class equality.
 */
package t3

/** A saved filter for incoming orders. */
data class FilterTemplate(
    val id: Long = 0,
    val name: String = "",
    val distanceEnabled: Boolean = false,
    val extraEnabled: Boolean = false,
    val distance: Int = 0,
    val paymentEnabled: Boolean = false,
    val extraValue: Double = 0.0,
    val cashless: Boolean = false,
    val description: String? = null,
) {
    fun withName(name: String) = copy(name = name)

    fun withDistance(distance: Int) = copy(distance = distance)

    fun withExtraValue(extraValue: Double) = copy(extraValue = extraValue)
}
