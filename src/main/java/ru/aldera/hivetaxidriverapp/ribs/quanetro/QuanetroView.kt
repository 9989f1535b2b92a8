/*
 * A frame holding one button: each click calls the presenter's toggle, and launchInView hands the
 * presenter's state to a QuanetroStateCollector built on this view.
 */
package ru.aldera.hivetaxidriverapp.ribs.quanetro

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import app.quanetro.QuanetroPresenter
import app.quanetro.QuanetroStateCollector
import extensions.launchInView
import uz.royaltaxi.driver.R

/** The taximeter button. */
@SuppressLint("ViewConstructor")
@Suppress("UNCHECKED_CAST")
class QuanetroView(context: Context, presenter: QuanetroPresenter) : FrameLayout(context) {

    val button = Button(context).apply {
        setText(R.string.quanetro_button)
        setOnClickListener { presenter.toggle() }
    }

    init {
        addView(button)
        // The unchecked cast gives the collector the suspend (Boolean?) -> Unit type passed to
        // launchInView.
        launchInView(presenter.state, QuanetroStateCollector(this, null) as suspend (Boolean?) -> Unit)
    }
}
