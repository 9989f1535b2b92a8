/*
 * Exposes a StateComponent through a single getter for implementers to supply.
 */
package app.base;

import app.di.StateComponent;

public interface StateHolder
{
    StateComponent getState();
}
