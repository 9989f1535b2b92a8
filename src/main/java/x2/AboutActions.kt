/*
 * One handler through which every about-screen event passes.
 */
package x2

import m2.AboutEvent

/** What the about screen's entries do. */
interface AboutActions {
    fun handleEvent(event: AboutEvent)
}
