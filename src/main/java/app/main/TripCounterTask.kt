/*
 * Counts ticks on the presenter and, on every 15th tick, runs RefreshTask on the main dispatcher
 * when canRefresh(false) allows it.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TripCounterTask(private val presenter: MainPresenter) {

    suspend fun tick() {
        presenter.tripCount++
        // Only every 15th tick triggers a refresh
        if (presenter.tripCount % 15 == 0L) {
            val shouldNotify = presenter.canRefresh(false)
            if (shouldNotify) {
                withContext(Dispatchers.Main) {
                    RefreshTask(presenter).run()
                }
            }
        }
    }
}
