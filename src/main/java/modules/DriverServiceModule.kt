/*
 * Makes a new interactor on every call; DriverServiceComponent calls it once.
 */
package modules

import driverservice.DriverServiceSubcomponent

/** Provides the driver-service RIB's parts. */
class DriverServiceModule {
    fun interactor() = DriverServiceSubcomponent()
}
