package ru.aldera.hivetaxidriverapp.ribs.camera

import android.Manifest
import android.view.ViewGroup
import app.camera.CameraPhotoPresenter
import app.dialog.DefaultDialogDependencies
import app.dialog.DialogAction
import app.rib.Router
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import uz.royaltaxi.driver.R

/** The camera photo screen. It asks for the camera permission when it opens. */
class CameraPhotoRouter(presenter: CameraPhotoPresenter) : Router(DefaultDialogDependencies { presenter }) {

    override fun attach(container: ViewGroup?) {
        super.attach(container)
        requestPermission()
    }

    /** Explains why the camera is needed, then asks again. */
    fun showPermissionRationale() {
        showDialog("DialogCameraRationale", R.string.dialog_camera_permission_message, DialogAction { requestPermission() })
    }

    private fun requestPermission() {
        Navigation.mainActivity?.cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
    }
}
