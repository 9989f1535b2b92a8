/*
 * Events that the about screen's entries send to AboutActions.
 */
package v3

import m2.AboutEvent

/** The about screen's entries, in the order of its list. */
enum class AboutEvents : AboutEvent {
    VERSION, PRIVACY_POLICY, TERMS, HELP
}
