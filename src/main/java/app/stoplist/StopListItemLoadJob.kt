/*
 * Looks up one installed app's info, icon and label through the view's PackageManager on the
 * caller's dispatcher, then hands them to StopListAppItemBinder on the main thread.
 */
package app.stoplist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.StopListBinding
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListView

/** Loads one blocked app's icon and label, then adds its row on the main thread. */
class StopListItemLoadJob(
    private val view: StopListView,
    private val name: String,
    private val binding: StopListBinding,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val packageManager = view.context.packageManager
        val info = packageManager.getApplicationInfo(name, 0)
        val icon = packageManager.getApplicationIcon(info)
        val label = packageManager.getApplicationLabel(info)
        // The binder is cast to a suspend block with a CoroutineScope receiver so withContext can
        // run it as its block.
        withContext(Dispatchers.Main, StopListAppItemBinder(view, binding, icon, label, name, null) as suspend CoroutineScope.() -> Unit)
    }
}
