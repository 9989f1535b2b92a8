package app.about

/** A component the about screen can be built under. */
interface AboutDependencies
