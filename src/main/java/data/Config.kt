package data

/** How the stop list works: the pause between checks of the blocked apps still installed. */
class Config(@JvmField val recheckMillis: Long = 5000L)
