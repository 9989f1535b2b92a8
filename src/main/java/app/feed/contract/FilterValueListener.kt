/*
 * A single-method interface whose Boolean result reports whether the text was accepted.
 */
package app.feed.contract

/** Takes the text of an input dialog; true when it was accepted. */
fun interface FilterValueListener {
    fun submit(value: String): Boolean
}
