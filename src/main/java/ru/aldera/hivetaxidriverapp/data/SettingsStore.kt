/*
 * Opens the private settings file once; Network reads api_url from it when built, so a change
 * applies only to a Network made later.
 */
package ru.aldera.hivetaxidriverapp.data

import android.content.Context
import android.content.SharedPreferences
import app.di.SettingsDataComponent

/**
 * The settings screen's values, apart from the login preferences. "api_url", when set, points
 * the app at another backend address.
 */
class SettingsStore(context: Context) : SettingsDataComponent {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
}
