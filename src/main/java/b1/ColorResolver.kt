/*
 * Reads a theme colour attribute through MaterialColors, which throws with a message naming
 * ColorResolver when the theme lacks it.
 */
package b1

import android.content.Context
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

object ColorResolver {
    /** The colour the context's theme sets for the attribute. */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int = MaterialColors.getColor(context, attr, "ColorResolver")
}
