/*
 * Loops in a coroutine. It loads the block list into the session when it is absent, then checks it
 * with the presenter's matcher every five seconds. On any match it ends an open shift and shows
 * the stop list.
 */
package app.main

import kotlinx.coroutines.delay
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSShiftEnd

class PeriodicSyncTask(private val presenter: MainPresenter) {

    suspend fun run() {
        val session = presenter.session
        // Re-checks the block list every 5 seconds until no list is available
        while (true) {
            if (session.listRaw == null) {
                session.listRaw = BlockListLoader(presenter).load() as List<String>?
            }
            // If the loader also yields null, the loop exits and the task stops for good.
            val listRaw = session.listRaw ?: break
            val blockedIds = presenter.blockListMatcher.findMatches(listRaw)
            if (blockedIds.isNotEmpty()) {
                if (presenter.shiftRepository.shiftOpened.get()) {
                    WSShiftEnd.request()
                }
                StopListUpdater(presenter, blockedIds).update()
            }
            delay(5000L)
        }
    }
}
