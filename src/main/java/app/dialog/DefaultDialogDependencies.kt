package app.dialog

import app.rib.RibComponent

/** A component that default dialogs can be built under. */
fun interface DefaultDialogDependencies : RibComponent
