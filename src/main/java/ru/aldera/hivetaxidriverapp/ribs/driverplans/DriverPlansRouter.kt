package ru.aldera.hivetaxidriverapp.ribs.driverplans

import android.view.ViewGroup
import android.widget.TextView
import app.dialog.DefaultDialogDependencies
import app.driverplans.DriverPlansInteractor
import app.rib.Router
import app.transfer.ActionDispatcher
import extensions.launchInView
import uz.royaltaxi.driver.R

/** The driver plans screen: the plans, a line each. */
class DriverPlansRouter(interactor: DriverPlansInteractor) : Router(DefaultDialogDependencies { interactor }) {

    override fun createView(parent: ViewGroup) = TextView(parent.context).apply {
        launchInView((component.interactor as DriverPlansInteractor).plans) { text = it.joinToString("\n") }
    }

    fun showRetryDialog() = showDialog("DialogPlansRetry", R.string.driver_plans_load_error, ActionDispatcher(this, 1))
}
