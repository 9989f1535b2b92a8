/*
 * An AtomicBoolean, false at first, lets threads read and set the flag without locking.
 */
package ru.aldera.hivetaxidriverapp.data

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the driver's shift is open, as the backend last said. */
class ShiftRepository {
    @JvmField
    val shiftOpened = AtomicBoolean()
}
