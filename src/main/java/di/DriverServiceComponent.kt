/*
 * Asks the module for the interactor once, at construction, and returns that same instance on
 * every getInteractor call.
 */
package di

import app.rib.RibComponent
import modules.DriverServiceModule

/** The driver-service RIB's component, under the app's root component. */
class DriverServiceComponent(root: AppComponent, module: DriverServiceModule) : RibComponent {

    private val interactor = module.interactor()

    override fun getInteractor() = interactor
}
