package m3

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of item_filter_template. */
class ItemFilterTemplateBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val radioButton: AppCompatRadioButton,
    @JvmField val descriptionText: AppCompatTextView,
    @JvmField val nameText: AppCompatTextView,
    @JvmField val deleteClickArea: View,
    @JvmField val editClickArea: View,
    @JvmField val templateClickArea: View,
)
