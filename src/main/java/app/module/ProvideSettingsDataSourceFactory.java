/*
 * Builds the settings data source as a SettingsStore wrapped around the given SharedPreferences;
 * each call makes a new store.
 */
package app.module;

import android.content.SharedPreferences;

import app.game.storage.SettingsStore;

import datasource.SettingsDataSource;

public final class ProvideSettingsDataSourceFactory {
  private ProvideSettingsDataSourceFactory() {
  }

  public static SettingsDataSource provideSettingsDataSource(ContextModule module,
      SharedPreferences preferences) {
    return new SettingsStore(preferences);
  }
}
