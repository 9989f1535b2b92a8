/*
 * Routers live in one list, newest last: addRouterToHome closes any router with the same tag
 * before adding, so a tag is open at most once through it, and back presses go to the newest
 * router. A router added while mainActivity is null is attached with a null container.
 */
package ru.aldera.hivetaxidriverapp.common.baserib

import android.content.Context
import app.rib.Router
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity

/**
 * The app's router stack. Routers are added on top of the home screen, found by tag and closed.
 * The animated flags are accepted for the callers' sake; screens change without animation.
 */
object Navigation {

    @JvmField
    var mainActivity: MainActivity? = null

    /** Open routers, oldest first. */
    val routers = ArrayList<Router>()

    @JvmStatic
    fun getAppContext(): Context = App.instance

    /** Adds the router on top, replacing one open under the same tag. */
    @JvmStatic
    fun addRouterToHome(router: Router, animated: Boolean) {
        close(router.tag)
        routers.add(router)
        router.attach(mainActivity?.screensContainer)
    }

    @JvmStatic
    fun close(router: Router?, animated: Boolean) {
        // remove returns false for a router not in the list, so a second close or an unknown
        // router detaches nothing.
        if (router != null && routers.remove(router)) router.detach()
    }

    @JvmStatic
    fun close(tag: String) = close(findRouter(tag), false)

    @JvmStatic
    fun findRouter(tag: String): Router? = routers.lastOrNull { it.tag == tag }

    /** Gives back to the top router; false when it does not take it. */
    fun onBackPressed(): Boolean = routers.lastOrNull()?.onBackPressed() ?: false
}
