package app.di

/** Where the settings screen's data is kept. */
interface SettingsDataComponent
