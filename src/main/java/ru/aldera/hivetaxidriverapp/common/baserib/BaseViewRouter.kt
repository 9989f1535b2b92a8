/*
 * presenter and view recast the base Router's interactor and view on each read; the generic casts
 * are unchecked, so a wrong type fails where the value is used. A BaseBottomSheet view gets
 * onCreate after attach.
 */
package ru.aldera.hivetaxidriverapp.common.baserib

import android.view.View
import android.view.ViewGroup
import app.rib.RibComponent
import app.rib.Router

/**
 * A router with a typed view and presenter. The interactor type I and component type C name the
 * RIB's parts; the presenter comes from the component.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseViewRouter<V : View, P, I, C>(component: RibComponent) : Router(component) {

    val presenter: P
        get() = component.interactor as P

    val view: V?
        get() = routerView as V?

    abstract override fun createView(viewGroup: ViewGroup): V

    override fun attach(container: ViewGroup?) {
        super.attach(container)
        (view as? BaseBottomSheet<*, *>)?.onCreate()
    }
}
