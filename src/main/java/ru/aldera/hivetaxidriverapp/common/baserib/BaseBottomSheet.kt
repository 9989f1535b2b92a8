/*
 * Defers adding the binding's root until onCreate, which BaseViewRouter calls right after
 * attaching; dismiss only delegates to navigateBack, which does nothing unless a subclass
 * overrides it.
 */
package ru.aldera.hivetaxidriverapp.common.baserib

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * A sheet at the bottom of the screen holding a RIB's content. onCreate runs once its router has
 * put it on screen.
 */
@SuppressLint("ViewConstructor")
abstract class BaseBottomSheet<B : ViewBinding, P>(val binding: B, val presenter: P, context: Context) :
    FrameLayout(context) {

    open fun sheetHeight(): Int = 0

    open fun navigateBack() {}

    /** Puts the content at the bottom, at least sheetHeight() tall. */
    open fun onCreate() {
        addView(binding.root, LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        // With the default sheetHeight of 0 no minimum applies and the content keeps its own
        // wrapped height.
        binding.root.minimumHeight = sheetHeight()
    }

    fun dismiss() = navigateBack()
}
