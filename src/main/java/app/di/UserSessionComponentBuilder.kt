/*
 * Creates the session component and later closes every router.
 */
package app.di

import di.AppComponent
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

/** Builds the driver's session component, and releases the session when it ends. */
class UserSessionComponentBuilder(private val app: AppComponent) {

    fun build() = UserSessionComponent(app)

    /** Ends the session: every open screen of it closes and stops its work. */
    fun release() {
        // reversed() walks a copy, newest router first, so closing routers during the loop does
        // not disturb the iteration.
        for (router in Navigation.routers.reversed()) Navigation.close(router, false)
    }
}
