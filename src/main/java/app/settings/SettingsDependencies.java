/*
 * Combines RIB component, options, default dialog and about dependencies with getters for settings
 * data, view and state; getSettingsData and getSettingsState share a SettingsDataComponent return
 * type.
 */
package app.settings;

import app.about.AboutDependencies;
import app.di.SettingsDataComponent;
import app.dialog.DefaultDialogDependencies;
import app.options.OptionsDependencies;
import app.rib.RibComponent;
import app.settingsview.SettingsViewProvider;

public interface SettingsDependencies extends RibComponent, OptionsDependencies, DefaultDialogDependencies, AboutDependencies
{
    SettingsDataComponent getSettingsData();
    SettingsViewProvider getSettingsView();
    SettingsDataComponent getSettingsState();
}
