/*
 * Lets a parent component supply the builder the stop-list screen's component is made from.
 */
package app.stoplist

/** A component the stop-list screen can be built under. */
interface StopListParentComponent {
    fun stopListComponentBuilder(): StopListComponent.Builder
}
