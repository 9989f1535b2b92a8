/*
 * Keeps the package names the PackageManager finds, in a new HashSet, so an empty input gives an
 * empty set and duplicates come out once.
 */
package data

import android.content.Context
import android.content.pm.PackageManager

/** Tells which of the given packages are installed on this device. */
class DataSource(private val context: Context) {

    fun findMatches(packages: Collection<String>): HashSet<String> = packages.filterTo(HashSet()) {
        try {
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
