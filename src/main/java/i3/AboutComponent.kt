/*
 * Builds the about presenter on first use, passing itself in, and opens the private analytics
 * preferences file from the app context, not the screen's.
 */
package i3

import android.content.Context
import android.content.SharedPreferences
import app.about.AboutDependencies
import app.about.AboutPresenter
import app.rib.RibComponent
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

/** The about screen's component, under the screen that opened it. */
class AboutComponent(parent: AboutDependencies) : RibComponent {

    private val presenter by lazy { AboutPresenter(this) }

    override fun getInteractor() = presenter

    /** Where screen views are counted. */
    fun analytics(): SharedPreferences = Navigation.getAppContext().getSharedPreferences("analytics", Context.MODE_PRIVATE)
}
