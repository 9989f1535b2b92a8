/*
 * Attaches the stop-list view and, in the interactor's presenter scope, rechecks the blocked
 * packages on a fixed delay until none remains, then launches StopListNavigationJob in the same
 * scope.
 */
package ru.aldera.hivetaxidriverapp.ribs.stoplist

import android.view.ViewGroup
import app.rib.RibComponent
import app.rib.Router
import app.stoplist.StopListInteractor
import app.stoplist.StopListNavigationJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The stop-list screen. While open it checks which blocked apps are still installed; the list
 * follows, and once none is left the screen closes.
 */
class StopListRouter(component: RibComponent) : Router(component) {

    private val interactor = component.interactor as StopListInteractor

    override fun createView(parent: ViewGroup) = StopListView(parent.context, interactor)

    @Suppress("UNCHECKED_CAST")
    override fun attach(container: ViewGroup?) {
        super.attach(container)
        val scope = interactor.presenterScope()
        scope.launch {
            // This is a do-while: the first check comes after one delay, and even an empty
            // starting set is checked once before the job runs.
            do {
                delay(interactor.config.recheckMillis)
                // Each result replaces stopNames, which StopListView renders.
                interactor.stopNames.value = interactor.dataSource.findMatches(interactor.stopNames.value)
            } while (interactor.stopNames.value.isNotEmpty())
            scope.launch(block = StopListNavigationJob(interactor, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
