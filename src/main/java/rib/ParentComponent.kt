package rib

import app.rib.RibComponent

/** The component a parent RIB hands to a child's router. */
fun interface ParentComponent : RibComponent
