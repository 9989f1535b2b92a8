/*
 * Inflates the layout with this view as parent, so the layout's root becomes its child; presenter
 * is typed Any, so users cast it.
 */
package ru.aldera.hivetaxidriverapp.common.baserib

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * Base of the RIB views: it inflates the layout into itself and keeps the presenter it shows.
 */
@SuppressLint("ViewConstructor")
open class BaseRibView(context: Context, layout: Int, @JvmField val presenter: Any) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(layout, this)
    }
}
