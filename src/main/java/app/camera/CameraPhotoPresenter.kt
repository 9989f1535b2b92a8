package app.camera

import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/** The camera screen's presenter; permissionGrantedEvent is posted once the camera may be used. */
class CameraPhotoPresenter : BasePresenter() {
    @JvmField
    val permissionGrantedEvent = HiveBus()
}
