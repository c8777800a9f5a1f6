package app.module;

import android.content.SharedPreferences;

import app.game.storage.GameStateStore;

import datasource.LevelsXMLDataSource;
import datasource.ProgressDataProvider;

public final class ProvideProgressDataProviderFactory {
  private ProvideProgressDataProviderFactory() {
  }

  /**
   * The store is sized by the number of levels in the level data.
   */
  public static ProgressDataProvider provideProgressDataProvider(ContextModule module,
      SharedPreferences preferences, LevelsXMLDataSource levelsXMLDataSource) {
    // loadLevels runs when the store is made. For example, 12 levels give a store sized 12.
    return new GameStateStore(preferences, levelsXMLDataSource.loadLevels().size());
  }
}
