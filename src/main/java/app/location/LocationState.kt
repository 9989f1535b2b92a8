package app.location

/** A state of the device's location service, as far as the app is concerned. */
interface LocationState
