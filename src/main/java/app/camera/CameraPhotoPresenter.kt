/*
 * Links a bus event to the activity's photo launcher and turns the bitmap that comes back into
 * JPEG bytes for the callback.
 */
package app.camera

import android.graphics.Bitmap
import com.squareup.otto.Subscribe
import java.io.ByteArrayOutputStream
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * The camera screen's presenter; permissionGrantedEvent is posted once the camera may be used.
 * Then the device's camera app takes the photo, which goes to onPhoto as JPEG.
 */
class CameraPhotoPresenter(private val onPhoto: (ByteArray) -> Unit = {}) : BasePresenter() {
    @JvmField
    val permissionGrantedEvent = HiveBus()

    // Registration lasts from attach to dispose, so onPermissionGranted only runs while the
    // presenter is attached.
    override fun attach() = permissionGrantedEvent.register(this)

    override fun dispose() {
        permissionGrantedEvent.unregister(this)
        super.dispose()
    }

    @Subscribe
    fun onPermissionGranted(event: Any) {
        // Nothing is launched when the main activity or its launcher is null.
        Navigation.mainActivity?.takePhotoLauncher?.launch(null)
    }

    /** The camera app's result closes the screen; a photo taken is handed on. */
    fun onPhotoTaken(photo: Bitmap?) {
        // The screen closes before the null check, so a cancelled capture still closes it.
        Navigation.close(router, true)
        val jpeg = ByteArrayOutputStream()
        // Quality is 90 of 100; a null photo makes the elvis return before onPhoto is called.
        photo?.compress(Bitmap.CompressFormat.JPEG, 90, jpeg) ?: return
        onPhoto(jpeg.toByteArray())
    }
}
