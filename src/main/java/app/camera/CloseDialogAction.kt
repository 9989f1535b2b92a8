/*
 * Runs from a dialog button: kind 0 closes the camera-permission dialog by its name, and any other
 * kind does nothing.
 */
package app.camera

import app.dialog.DialogAction
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter

/** Closes a dialog of the camera screen: kind 0 the one asking for the camera permission. */
class CloseDialogAction(router: CameraPhotoRouter, private val kind: Int) : DialogAction {

    override fun execute() {
        when (kind) {
            0 -> Navigation.close("DialogNeedCameraPermission")
        }
    }
}
