package app.stoplist;

import java.util.Set;

import base.BaseInteractor;

import contract.InteractorContract;

import data.Config;
import data.DataSource;

import n1.l1_2;
import n1.r_2;

/**
 * Keeps the config, data source and stop names for the stop list.
 */
public final class StopListInteractor extends BaseInteractor
    implements InteractorContract {

    public final Config config;
    public final DataSource dataSource;
    public final l1_2 stopNames;

    public StopListInteractor(Set<String> stopNames,
                              Config config,
                              DataSource dataSource) {
        super();
        this.config = config;
        this.dataSource = dataSource;
        // Only the value returned by r_2.b is stored, not the passed set.
        this.stopNames = r_2.b(stopNames);
    }

}
