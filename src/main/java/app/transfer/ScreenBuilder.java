/*
 * Supplies a ScreenComponent through its single build method.
 */
package app.transfer;

import app.di.ScreenComponent;

public interface ScreenBuilder {

    ScreenComponent build();

}
