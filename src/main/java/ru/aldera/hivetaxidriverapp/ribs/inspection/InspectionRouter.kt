package ru.aldera.hivetaxidriverapp.ribs.inspection

import android.view.ViewGroup
import android.widget.Button
import app.camera.CameraPhotoPresenter
import app.dialog.DefaultDialogDependencies
import app.inspection.InspectionInteractor
import app.rib.Router
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import uz.royaltaxi.driver.R

/** The vehicle inspection screen: its button opens the camera screen, whose photo is sent. */
class InspectionRouter(interactor: InspectionInteractor) : Router(DefaultDialogDependencies { interactor }) {

    override fun createView(parent: ViewGroup) = Button(parent.context).apply {
        setText(R.string.inspection_take_photo)
        setOnClickListener {
            val interactor = component.interactor as InspectionInteractor
            Navigation.addRouterToHome(CameraPhotoRouter(CameraPhotoPresenter(interactor::sendPhoto)), true)
        }
    }
}
