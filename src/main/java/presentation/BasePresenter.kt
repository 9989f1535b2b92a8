/*
 * Subclasses share the router field and one lazily made scope; dispose cancels and forgets the
 * scope, so a later presenterScope() call starts a fresh one instead of returning a cancelled one.
 */
package presentation

import app.rib.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of presenters and interactors: the router they belong to, and a main-thread scope that
 * lives from the first presenterScope() call until dispose().
 */
open class BasePresenter {

    @JvmField
    var router: Router? = null

    private var scope: CoroutineScope? = null

    fun getRouter(): Router? = router

    fun presenterScope(): CoroutineScope = scope ?: MainScope().also { scope = it }

    /** Called when the router is attached. */
    open fun attach() {}

    open fun dispose() {
        scope?.cancel()
        scope = null
    }
}
