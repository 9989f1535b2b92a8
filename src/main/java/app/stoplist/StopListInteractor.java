/*
 * An interactor that keeps the injected Config and DataSource and wraps the initial stop names in
 * a MutableStateFlow. Collectors of stopNames receive the current set and every later replacement
 * of it.
 */
package app.stoplist;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import contract.InteractorContract;

import data.Config;
import data.DataSource;

import presentation.BasePresenter;

public final class StopListInteractor extends BasePresenter
    implements InteractorContract {

    public final Config config;
    public final DataSource dataSource;
    public final MutableStateFlow<Set<String>> stopNames;

    public StopListInteractor(Set<String> stopNames,
                              Config config,
                              DataSource dataSource) {
        super();
        this.config = config;
        this.dataSource = dataSource;
        // Only the flow made from the set is stored, not the passed set.
        this.stopNames = StateFlowKt.MutableStateFlow(stopNames);
    }

}
