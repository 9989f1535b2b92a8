/*
 * Handles back on the main activity: the routers get the first chance, and otherwise the main
 * router's close-app dialog runs MainResultCallback kind 0 on confirmation.
 */
package app.main

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter
import uz.royaltaxi.driver.R

/** Back on the home screen: the top screen takes it, else the driver is offered to close the app. */
class MainActivityDelegate(private val activity: MainActivity) {

    fun onBackPressed() {
        // true means a router took the back press, so no dialog opens.
        if (Navigation.onBackPressed()) return
        (activity.presenter.router as MainRouter).showActivityDialog("DialogCloseApp", R.string.dialog_close_app_message) {
            MainResultCallback(it, 0).closeApp()
        }
    }
}
