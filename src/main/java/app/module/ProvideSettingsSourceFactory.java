/*
 * Builds the domain's SettingsSource as a SettingsRepository over the settings data source; each
 * call makes a new repository.
 */
package app.module;

import app.data.repository.SettingsRepository;

import datasource.SettingsDataSource;
import domain.SettingsSource;

public final class ProvideSettingsSourceFactory {
  private ProvideSettingsSourceFactory() {
  }

  public static SettingsSource provideSettingsSource(ContextModule module,
      SettingsDataSource settingsDataSource) {
    return new SettingsRepository(settingsDataSource);
  }
}
