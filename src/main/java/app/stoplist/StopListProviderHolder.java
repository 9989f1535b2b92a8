/*
 * Declares one accessor through which a caller obtains a ProviderResult.
 */
package app.stoplist;

import model.ProviderResult;

public interface StopListProviderHolder {

    ProviderResult getProvider();
}
