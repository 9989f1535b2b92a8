/*
 * Maps each LocationState value to a change on the main router. It can show an enable-location or
 * permission dialog, or close the location-disabled dialog once location is enabled. For a mock
 * location it notifies the driver service and pushes an error dialog that leads to settings. The
 * presenter's router is cast to MainRouter in three branches, so it must be one by the time handle
 * runs.
 */
package app.main

import android.content.Intent
import app.builders.DialogComponentFactory
import app.camera.OpenSettingsAction
import app.dialog.DefaultDialogDependencies
import app.dialog.DefaultDialogInteractor
import app.dialog.params.DialogParams
import app.location.LocationState
import app.location.LocationStates
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter
import uz.royaltaxi.driver.R

class LocationStateHandler(private val presenter: MainPresenter) {

    suspend fun handle(state: LocationState) {
        when (state) {
            LocationStates.DISABLED -> (presenter.router as MainRouter).showDialogEnableLocation()
            // Closes by the tag "DialogLocationDisabled", so this branch only has an effect if the
            // disabled-location dialog was registered under exactly that tag.
            LocationStates.ENABLED -> Navigation.close("DialogLocationDisabled")
            LocationStates.NO_PERMISSION -> (presenter.router as MainRouter).showDialogLocationPermission()
            // Mock location: the running service is told through extras to disable the quanetro
            // window before the error dialog is shown.
            LocationStates.MOCK_LOCATION -> {
                val router = presenter.router as MainRouter
                val context = Navigation.getAppContext()
                val serviceIntent = Intent(context, DriverService::class.java)
                serviceIntent.putExtra("enabledWindowTaximetr", false)
                serviceIntent.putExtra("appIdParent", "home")
                context.startService(serviceIntent)
                // Only a positive text and action are passed here, unlike the camera-permission
                // dialog, which also sets a negative button that closes it.
                val params = DialogParams(
                    title = context.getString(R.string.title_value_error),
                    message = context.getString(R.string.error_fake_gps),
                    positiveText = context.getString(R.string.ffg_go_menu_develop),
                    onPositive = OpenSettingsAction(1, context, router)
                )
                val dialogComponent = DialogComponentFactory.create(
                    router.component as DefaultDialogDependencies,
                    "builder",
                    params
                )
                // The dialog router and its interactor are linked both ways before the router is
                // added. Here addRouterToHome gets false as its second argument, where the camera
                // dialog passes true.
                val dialogRouter = DefaultDialogRouter(dialogComponent)
                dialogRouter.tag = "DialogFakeGps"
                val dialogPresenter = dialogComponent.interactor as DefaultDialogInteractor
                dialogPresenter.router = dialogRouter
                Navigation.addRouterToHome(dialogRouter, false)
            }
        }
    }
}
