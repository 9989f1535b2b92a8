/*
 * Builds the stop-list screen on the main dispatcher from the main router's component, passes the
 * matched ids through the builder, and adds the screen to the home stack.
 */
package app.main

import app.stoplist.StopListParentComponent
import app.stoplist.StopListInteractor
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListRouter

class StopListUpdater(private val presenter: MainPresenter, private val stopIds: HashSet<String>) {

    suspend fun update() = withContext(Dispatchers.Main) {
        val router = presenter.router as MainRouter
        val builder = (router.component as StopListParentComponent).stopListComponentBuilder()
        // stopIds is set on the builder before build() is called.
        builder.stopIds = stopIds
        val component = builder.build()
        val stopListRouter = StopListRouter(component)
        val stopListPresenter = component.interactor as StopListInteractor
        // The interactor is given its router before the router is added to navigation.
        stopListPresenter.router = stopListRouter
        Navigation.addRouterToHome(stopListRouter, true)
    }
}
