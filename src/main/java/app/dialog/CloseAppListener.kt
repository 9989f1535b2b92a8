/*
 * A single-method callback with no arguments and no result.
 */
package app.dialog

/** Told when the driver confirms closing the app. */
interface CloseAppListener {
    fun closeApp()
}
