/*
 * Starts collecting at once on a new MainScope and cancels the job when the view is detached from
 * its window; the returned job lets a caller stop it sooner.
 */
package extensions

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow on the main thread until the view leaves the window.
 */
fun <T> View.launchInView(flow: Flow<T>, block: suspend (T) -> Unit): Job {
    val job = MainScope().launch { flow.collect { block(it) } }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) = job.cancel()
    })
    return job
}
