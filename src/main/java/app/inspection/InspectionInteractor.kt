/*
 * Sends each photo to the API as a JPEG request body, one call per photo.
 */
package app.inspection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.data.network.enqueueBody
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi

/** The vehicle inspection: it sends the photos taken of the car. */
class InspectionInteractor(private val api: HRApi) : BasePresenter() {

    /** Sends one photo; when that fails the error dialog opens. */
    @Suppress("UNCHECKED_CAST")
    fun sendPhoto(photo: ByteArray) = api.sendPhoto(photo.toRequestBody("image/jpeg".toMediaType())).enqueueBody {
        // A null body counts as failure. The cast lets the SendPhotoErrorDialogPresenter object
        // serve as the launch block, which then runs in the presenter's scope.
        if (it == null) presenterScope().launch(block = SendPhotoErrorDialogPresenter(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
