/*
 * The base router links the component's interactor back to itself and adds and removes its view in
 * the container. It passes attach and detach on to the interactor when that is a BasePresenter,
 * and other interactors are held but never started. It also opens default dialogs as separate
 * routers on the home screen.
 */
package app.rib

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.builders.DialogComponentFactory
import app.dialog.DefaultDialogDependencies
import app.dialog.params.DialogParams
import app.dialog.DialogAction
import presentation.BasePresenter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import uz.royaltaxi.driver.R

/**
 * Base of every router. Navigation attaches it under its tag, by default the class name, and
 * detaches it when it closes.
 */
open class Router(@JvmField val component: RibComponent) {

    /**
     * Defaults to the runtime class's simple name, so each subclass gets its own tag; showDialog
     * replaces it for dialog routers.
     */
    @JvmField
    var tag: String = javaClass.simpleName

    /** The view this router put into the screens container, if any. */
    protected var routerView: View? = null

    /**
     * Runs at construction, so the interactor's router is already set before attach and before any
     * interactor code uses it.
     */
    init {
        (component.interactor as? BasePresenter)?.router = this
    }

    open fun createView(parent: ViewGroup): View? = null

    /**
     * Shows the router's view in the container, when there is one, and starts its interactor. The
     * view covers the screens below it, to the eye and to touches.
     */
    open fun attach(container: ViewGroup?) {
        // When createView gives no view, routerView stays null, and back then falls through to the
        // activity.
        if (container != null) routerView = createView(container)?.also {
            // Only a view without a background is made white, so layouts that set their own
            // background keep it.
            if (it.background == null) it.setBackgroundColor(Color.WHITE)
            it.isClickable = true
            container.addView(it)
        }
        (component.interactor as? BasePresenter)?.attach()
    }

    open fun detach() {
        // The view is removed from whatever parent holds it now, and the interactor is disposed
        // after the view is gone.
        routerView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        (component.interactor as? BasePresenter)?.dispose()
    }

    /** Back closes a router that shows a view; one without a view leaves back to the activity. */
    open fun onBackPressed(): Boolean {
        if (routerView == null) return false
        Navigation.close(this, true)
        return true
    }

    /** Opens a default dialog under the tag, built from this router's component. */
    fun showDialog(tag: String, params: DialogParams) {
        val dialogRouter =
            DefaultDialogRouter(DialogComponentFactory.create(component as DefaultDialogDependencies, "builder", params))
        dialogRouter.tag = tag
        Navigation.addRouterToHome(dialogRouter, true)
    }

    /** A default dialog with the message, OK running onPositive, and Cancel. */
    fun showDialog(tag: String, message: Int, onPositive: DialogAction) {
        // Texts are resolved from the app context. Cancel gets no action, so onNegative stays null
        // in the params.
        val context = Navigation.getAppContext()
        showDialog(
            tag,
            DialogParams(
                message = context.getString(message),
                positiveText = context.getString(R.string.ok),
                negativeText = context.getString(android.R.string.cancel),
                onPositive = onPositive
            )
        )
    }
}
