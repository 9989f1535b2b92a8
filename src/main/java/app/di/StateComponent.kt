package app.di

/** A component that holds a screen's state. */
interface StateComponent
