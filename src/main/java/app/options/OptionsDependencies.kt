package app.options

/** A component the options screen can be built under. */
interface OptionsDependencies
