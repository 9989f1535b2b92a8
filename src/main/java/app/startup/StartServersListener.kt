/*
 * Routes the start screen once CentralLoginHelper delivers its server list. It first ensures
 * countries are loaded, then sends users with no stored identity to registration and car accounts
 * without a verified PIN to PIN entry. Everyone else goes into the driver service: its router is
 * built and attached, and a repeating timer is started on the activity. On error it opens
 * registration and closes the start screen.
 */
package app.startup

import android.content.Intent

import java.util.Timer

import di.DriverServiceComponent

import modules.DriverServiceModule

import driverservice.DriverServiceSubcomponent

import timers.StartTimerTask

import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverServiceRouter
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityInitPin
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistration
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

class StartServersListener(activity: ActivityStart) : CentralLoginHelper.Listener {

    val activity = activity

    override fun onError() {
        ActivityStartRegistration.start(this.activity)
        this.activity.finish()
    }

    override fun onGotServerList(servers: List<String>) {
        // When countries are missing, this returns after enqueueing the request.
        // StartResponseCallback then calls continueStart itself once they arrive.
        if (App.instance.appComponent.sessionStore().countries == null) {
            // Countries are not loaded yet: request them before going on
            val hiveApi: HRApi? = App.instance.appComponent.network().getHiveApi()
            // Without a hive API the countries are not loaded, and start continues anyway.
            if (App.instance.appComponent.sessionStore().countries == null && hiveApi != null) {
                hiveApi.getCountries().enqueue(
                    StartResponseCallback(this.activity, StartResponseCallback.MODE_GET_COUNTRIES)
                )
                return
            }
            this.activity.continueStart()
            return
        }
        // No stored "identity" string means the device is not registered yet.
        if (App.instance.appComponent.preferences().preferences.getString("identity", null) == null) {
            ActivityStartRegistration.start(this.activity.applicationContext)
            this.activity.finish()
        } else {
            // Defaults to "worker". Only "car" accounts require the PIN check.
            val accountKind = App.instance.appComponent.preferences().preferences.getString("other", "worker")
            if (accountKind == "car" && !App.pinVerified) {
                val applicationContext = this.activity.applicationContext
                val intent =
                    Intent(applicationContext, ActivityInitPin::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext.startActivity(intent)
                this.activity.finish()
            } else {
                val appComponent = App.instance.appComponent
                val component = DriverServiceComponent(appComponent.root, DriverServiceModule())
                val router = DriverServiceRouter(component)
                val subcomponent = component.interactor as DriverServiceSubcomponent
                // The router is assigned to the subcomponent before attach is called.
                subcomponent.router = router
                subcomponent.attach()
                Navigation.addRouterToHome(router, true)
                val timer = Timer()
                // The task runs at once and then every 300 ms. The timer is kept on the activity
                // in startTimer.
                timer.schedule(StartTimerTask(this.activity, 1), 0L, 300L)
                this.activity.startTimer = timer
            }
        }
    }
}
