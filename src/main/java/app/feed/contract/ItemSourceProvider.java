/*
 * Declares a single accessor through which a caller obtains a SourceResult.
 */
package app.feed.contract;

import model.SourceResult;

public interface ItemSourceProvider {
    SourceResult getSource();
}
