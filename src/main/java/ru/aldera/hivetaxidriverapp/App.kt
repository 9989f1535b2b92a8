/*
 * Builds the app-wide component when the process starts and publishes the instance and session
 * holder in companion fields; Android runs Application.onCreate before any activity, service or
 * receiver is created, so those fields are set for them.
 */
package ru.aldera.hivetaxidriverapp

import android.app.Application
import android.content.Intent
import app.di.UserSessionComponentBuilder
import di.AppComponent
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService

class App : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = AppComponent(this)
        holder = appComponent.getUserSessionComponentBuilder()
    }

    /** Leaves the app: the driver service stops and the session is released. */
    fun exit() {
        stopService(Intent(this, DriverService::class.java))
        // The stop is only requested of the system, and the session is released right after,
        // without waiting for the service to end.
        holder.release()
    }

    companion object {
        lateinit var instance: App

        /** Holds the driver's session; released on log out and on a server change. */
        lateinit var holder: UserSessionComponentBuilder

        /** Set once the driver has entered the PIN in this run. */
        var pinVerified = false

        /** While locked, the driver service keeps running after the app's task is removed. */
        var serviceTaskLocked = true

        fun unlockServiceTask() {
            serviceTaskLocked = false
        }
    }
}
