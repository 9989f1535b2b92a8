package m2

/** An entry picked on the about screen. */
interface AboutEvent
