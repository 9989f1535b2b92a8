/*
 * Fetches the block list through the presenter's fetcher on the IO dispatcher and returns the
 * untyped result.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockListLoader(private val presenter: MainPresenter) {

    suspend fun load(): Any? = withContext(Dispatchers.IO) {
        presenter.fetcher.getBlockList("https://driver-app.example/blocklist.txt")
    }
}
