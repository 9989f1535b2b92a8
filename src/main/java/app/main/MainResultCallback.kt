/*
 * One object serves as an activity-result callback, a window-insets listener and a close-app
 * listener for MainActivity, and the kind given at construction selects how results are handled.
 * Kinds 0, 4, 5 and the default branch read the result as a Boolean permission grant, kinds 2 and
 * 3 read it as an ActivityResult, and kind 1 ignores it. Kind 5 handles the fine-location grant
 * and, on Android 10 and later, moves on to backgroundLocationPermissionLauncher. The default
 * branch ends a grant by starting DriverService in the foreground and asking about notifications.
 * Denials either follow a rationale path or fall back to presenter.hookPermissionRequest.
 */
package app.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.builders.DialogComponentFactory
import app.camera.CameraPhotoPresenter
import app.camera.CloseDialogAction
import app.camera.OpenSettingsAction
import app.dialog.CloseAppListener
import app.dialog.DefaultDialogDependencies
import app.dialog.DefaultDialogInteractor
import app.dialog.params.DialogParams
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter
import uz.royaltaxi.driver.R

class MainResultCallback(private val activity: MainActivity, private val kind: Int) : ActivityResultCallback<Any>, OnApplyWindowInsetsListener, CloseAppListener {

    override fun onActivityResult(result: Any) {
        // with(activity) lets presenter, shouldShowRequestPermissionRationale and the launchers
        // below resolve on the MainActivity instance.
        with(activity) {
            when (kind) {
                0 -> {
                    // Kind 0 is the camera permission result. It only acts while a
                    // CameraPhotoRouter is registered and a main activity is available.
                    val isGranted = result as Boolean
                    val cameraRouter = Navigation.findRouter("CameraPhotoRouter")
                    if (cameraRouter is CameraPhotoRouter) {
                        val currentActivity = Navigation.mainActivity
                        if (currentActivity != null) {
                            val showRationale =
                                currentActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                            val cameraPresenter = cameraRouter.component.interactor as CameraPhotoPresenter
                            // If the permission is denied and a rationale may still be shown, the
                            // camera router shows its own rationale and the method returns early.
                            // A denial without a rationale falls through to a dialog that sends
                            // the user to settings.
                            if (!isGranted && showRationale) {
                                (cameraPresenter.router as CameraPhotoRouter).showPermissionRationale()
                                return
                            }
                            if (!isGranted) {
                                val router = cameraPresenter.router as CameraPhotoRouter
                                val context = Navigation.mainActivity
                                if (context != null) {
                                    val params = DialogParams(
                                        message = context.getString(R.string.dialog_camera_permission_message),
                                        positiveText = context.getString(R.string.dialog_enable_location_positive_button),
                                        negativeText = context.getString(android.R.string.cancel),
                                        onPositive = OpenSettingsAction(0, router, context),
                                        onNegative = CloseDialogAction(router, 0)
                                    )
                                    val dialogComponent = DialogComponentFactory.create(
                                        router.component as DefaultDialogDependencies,
                                        "builder",
                                        params
                                    )
                                    val dialogRouter = DefaultDialogRouter(dialogComponent)
                                    dialogRouter.tag = "DialogNeedCameraPermission"
                                    val dialogPresenter = dialogComponent.interactor as DefaultDialogInteractor
                                    dialogPresenter.router = dialogRouter
                                    // The settings dialog is added with true, unlike the
                                    // mock-location dialog, which is added with false.
                                    Navigation.addRouterToHome(dialogRouter, true)
                                }
                            } else {
                                // A grant is reported to the camera presenter by posting a
                                // placeholder object on its permission event.
                                cameraPresenter.permissionGrantedEvent.post(Any())
                            }
                        }
                    }
                }
                // Kind 1 does not read the result and simply requests fine location again through
                // the main activity's launcher.
                1 -> {
                    val mainActivity = Navigation.mainActivity
                    if (mainActivity != null) {
                        mainActivity.locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }
                // Kind 2: any result code other than RESULT_OK, including a cancel, brings the
                // enable-location dialog back.
                2 -> {
                    val mainPresenter = presenter
                    if ((result as ActivityResult).resultCode != Activity.RESULT_OK) {
                        (mainPresenter.router as MainRouter).showDialogEnableLocation()
                    }
                }
                // Kind 3 shows the background-notification dialog on a non-OK result, but only
                // once the session reports it is ready.
                3 -> {
                    val mainPresenter = presenter
                    if ((result as ActivityResult).resultCode != Activity.RESULT_OK) {
                        if (mainPresenter.session.isReady) {
                            (mainPresenter.router as MainRouter).showDialogBackgroundNotification()
                        }
                    }
                }
                // Kind 4 handles the notification permission. A grant does nothing here. A denial
                // shows the explanatory dialog when a rationale is allowed and otherwise hands off
                // to hookPermissionRequest.
                4 -> {
                    val isGranted = result as Boolean
                    if (!isGranted) {
                        val showRationale =
                            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                        if (showRationale) {
                            (presenter.router as MainRouter).showDialogAboutNotificationPermission()
                        } else {
                            presenter.hookPermissionRequest()
                        }
                    }
                }
                // Kind 5 is the fine-location result.
                5 -> {
                    val isGranted = result as Boolean
                    if (!isGranted) {
                        val showRationale =
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                        // When a rationale is available, the same fine-location request is
                        // launched again, so the prompt repeats until the user grants it or
                        // reaches the no-rationale path.
                        if (showRationale) {
                            val mainActivity = Navigation.mainActivity
                            if (mainActivity != null) {
                                mainActivity.locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                        } else {
                            presenter.hookPermissionRequest()
                        }
                    } else {
                        // From Android 10 (Q) background location is a separate permission that
                        // must be requested next. Below that the fine grant is enough, so the
                        // service starts straight away.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            backgroundLocationPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        } else {
                            // Falls back to the application context when no main activity is
                            // registered.
                            val context = Navigation.mainActivity ?: Navigation.getAppContext()
                            ContextCompat.startForegroundService(context, Intent(context, DriverService::class.java))
                            (presenter.router as MainRouter).showDialogAboutNotificationPermission()
                        }
                    }
                }
                else -> {
                    // The default branch treats the result as the background-location grant. On a
                    // denial with a rationale it relaunches the fine-location request through
                    // locationPermissionLauncher.
                    val isGranted = result as Boolean
                    if (!isGranted) {
                        val showRationale =
                            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        if (showRationale) {
                            val mainActivity = Navigation.mainActivity
                            if (mainActivity != null) {
                                mainActivity.locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                        } else {
                            presenter.hookPermissionRequest()
                        }
                    } else {
                        // A grant starts DriverService as a foreground service and then prompts
                        // about notifications, the same ending kind 5 uses below Android 10.
                        val context = Navigation.mainActivity ?: Navigation.getAppContext()
                        ContextCompat.startForegroundService(context, Intent(context, DriverService::class.java))
                        (presenter.router as MainRouter).showDialogAboutNotificationPermission()
                    }
                }
            }
        }
    }

    /**
     * Unlocks the service task through App before finishing the activity.
     */
    override fun closeApp() {
        App.unlockServiceTask()
        activity.finish()
    }

    /**
     * Publishes IME visibility as whether the bottom IME inset is positive: a bottom of 0 means
     * hidden and 840 means visible. The insets are returned unchanged, so they are not consumed
     * here.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(activity) {
            // Skips the update only when the activity is both changing configuration and already
            // destroyed.
            if (isChangingConfigurations && isDestroyed) return insets

            val hasImeInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0
            imeVisible.value = hasImeInsets

            return insets
        }
    }
}
