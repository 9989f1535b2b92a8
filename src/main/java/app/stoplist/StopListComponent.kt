/*
 * The interactor receives the stop ids, a new Config and the data source; the nested builder
 * collects the ids and makes a DataSource from its context.
 */
package app.stoplist

import android.content.Context
import app.di.ScreenComponent
import app.transfer.ScreenBuilder
import data.Config
import data.DataSource

/** The stop-list screen's component; its interactor holds the blocked packages. */
class StopListComponent(stopIds: Set<String>, dataSource: DataSource) : ScreenComponent {

    private val interactor = StopListInteractor(stopIds, Config(), dataSource)

    override fun getInteractor() = interactor

    class Builder(private val context: Context) : ScreenBuilder {

        /**
         * Stays empty unless it is set before build, since build reads it at that moment.
         */
        var stopIds: Set<String> = emptySet()

        override fun build() = StopListComponent(stopIds, DataSource(context))
    }
}
