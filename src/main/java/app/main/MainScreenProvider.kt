/*
 * A zero-argument function object that, by its construction kind, yields the activity's screens
 * container view, the MainPresenter, or a new MainActivityDelegate. For the presenter it reuses
 * the interactor of a registered MainRouter. Otherwise it builds the user-session component, wires
 * a new MainRouter to that component's presenter, starts the driver-service permission flow and
 * adds the router to the home stack.
 */
package app.main

import android.view.View
import app.di.UserSessionComponent
import app.di.UserSessionComponentBuilder
import kotlin.jvm.internal.Lambda
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter
import uz.royaltaxi.driver.R

class MainScreenProvider(private val activity: MainActivity, private val kind: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.findViewById<View>(R.id.screens_container)

            // The presenter is looked up by the router tag "MainRouter", so once a main router is
            // registered, repeated calls return that router's presenter instead of building
            // another.
            1 -> {
                with(Navigation) {
                    with(findRouter("MainRouter")) {
                        if (this is MainRouter) {
                            this.component.interactor as MainPresenter
                        } else {
                            // No main router yet: build the session component and register a new one
                            val ribComponent =
                                ((activity.application as App).appComponent.getUserSessionComponentBuilder() as UserSessionComponentBuilder).build()
                            val ribRouter = MainRouter(ribComponent)
                            val presenter = (ribComponent as UserSessionComponent).interactor as MainPresenter
                            presenter.router = ribRouter
                            presenter.permissionStartDriverService()
                            addRouterToHome(ribRouter, true)
                            (ribComponent as UserSessionComponent).interactor as MainPresenter
                        }
                    }
                }
            }

            else -> MainActivityDelegate(activity)
        }
    }
}
