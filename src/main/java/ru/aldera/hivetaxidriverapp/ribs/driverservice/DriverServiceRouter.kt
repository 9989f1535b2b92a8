package ru.aldera.hivetaxidriverapp.ribs.driverservice

import app.rib.Router
import di.DriverServiceComponent

/** The driver-service RIB's router; it stays pushed while the driver is online. */
class DriverServiceRouter(component: DriverServiceComponent) : Router(component)
