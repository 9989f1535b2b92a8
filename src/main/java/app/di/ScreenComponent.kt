package app.di

import app.rib.RibComponent

/** The component of a screen. */
interface ScreenComponent : RibComponent
