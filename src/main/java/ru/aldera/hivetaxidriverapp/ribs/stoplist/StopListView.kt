/*
 * Inflates the stop list layout and binds it; launchInView collects the interactor's stopNames and
 * hands each set to StopListRenderJob, whose unchecked cast to a suspend function of Set<String>
 * is what the annotation silences. scope is cancelled on detach, so coroutines started in it stop
 * with the view's window.
 */
package ru.aldera.hivetaxidriverapp.ribs.stoplist

import android.annotation.SuppressLint
import android.content.Context
import app.stoplist.StopListInteractor
import app.stoplist.StopListRenderJob
import extensions.launchInView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import layout.StopListBinding
import ru.aldera.hivetaxidriverapp.common.baserib.BaseRibView
import uz.royaltaxi.driver.R

/** The stop list: one row per blocked app, redrawn for each set of blocked packages. */
@SuppressLint("ViewConstructor")
@Suppress("UNCHECKED_CAST")
class StopListView(context: Context, presenter: StopListInteractor) :
    BaseRibView(context, R.layout.view_stop_list, presenter) {

    /**
     * JvmField exposes binding to Java as a plain field.
     */
    @JvmField
    val binding = StopListBinding(this)

    /** Where the rows are loaded; it ends when the view leaves the window. */
    val scope = MainScope()

    init {
        launchInView(presenter.stopNames, StopListRenderJob(this, null) as suspend (Set<String>) -> Unit)
    }

    override fun onDetachedFromWindow() {
        scope.cancel()
        super.onDetachedFromWindow()
    }
}
