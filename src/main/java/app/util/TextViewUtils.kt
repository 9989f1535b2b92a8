/*
 * Blanks any number of text views in one call by setting each text to null.
 */
package app.util

import android.widget.TextView

object TextViewUtils {
    /** Clears the texts a reused row may still show. */
    fun prepare(vararg views: TextView) {
        for (view in views) view.text = null
    }
}
