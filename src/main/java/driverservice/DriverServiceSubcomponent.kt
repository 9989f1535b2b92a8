package driverservice

import presentation.BasePresenter

/** The driver-service RIB's interactor. */
class DriverServiceSubcomponent : BasePresenter()
