package ru.aldera.hivetaxidriverapp.ribs.main

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicturePreview
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.camera.CameraPhotoPresenter
import app.main.MainActivityDelegate
import app.main.MainPresenter
import app.main.MainResultCallback
import app.main.MainScreenProvider
import kotlinx.coroutines.flow.MutableStateFlow
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import uz.royaltaxi.driver.R

/** The home activity: the screens container where routers put their views. */
class MainActivity : AppCompatActivity() {

    val screensContainer by lazy { MainScreenProvider(this, 0)() as ViewGroup }
    val presenter by lazy { MainScreenProvider(this, 1)() as MainPresenter }
    val delegate by lazy { MainScreenProvider(this, 2)() as MainActivityDelegate }

    /** True while the soft keyboard takes space at the bottom. */
    val imeVisible = MutableStateFlow(false)

    // One result callback per launcher, its kind matching the launcher's result type.
    val cameraPermissionLauncher = register(0, RequestPermission())
    val appSettingsLauncher = register(1, StartActivityForResult())
    val enableLocationLauncher = register(2, StartActivityForResult())
    val backgroundNotificationLauncher = register(3, StartActivityForResult())
    val notificationPermissionLauncher = register(4, RequestPermission())
    val locationPermissionLauncher = register(5, RequestPermission())
    val backgroundLocationPermissionLauncher = register(6, RequestPermission())

    /** The device's camera app; its photo goes to the open camera screen. */
    val takePhotoLauncher = registerForActivityResult(TakePicturePreview()) {
        (Navigation.findRouter("CameraPhotoRouter")?.component?.interactor as CameraPhotoPresenter?)?.onPhotoTaken(it)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <I, O> register(kind: Int, contract: ActivityResultContract<I, O>) =
        registerForActivityResult(contract, MainResultCallback(this, kind) as ActivityResultCallback<O>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        Navigation.mainActivity = this
        ViewCompat.setOnApplyWindowInsetsListener(screensContainer, MainResultCallback(this, 0))
        presenter
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = delegate.onBackPressed()

    override fun onDestroy() {
        if (Navigation.mainActivity === this) Navigation.mainActivity = null
        super.onDestroy()
    }
}
