@file:JvmName("RibExtensions")

package app.helpers

import android.widget.Toast
import androidx.annotation.StringRes
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

/** Shows a toast from the app's context. */
fun Navigation.showToast(@StringRes message: Int, duration: Int) = Toast.makeText(getAppContext(), message, duration).show()
