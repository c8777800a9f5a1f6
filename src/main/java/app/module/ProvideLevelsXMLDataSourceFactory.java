/*
 * Supplies the level data source as a LevelXmlLoader built on the given context, and each call
 * makes a new loader.
 */
package app.module;

import android.content.Context;

import app.game.storage.LevelXmlLoader;

import datasource.LevelsXMLDataSource;

public final class ProvideLevelsXMLDataSourceFactory {
  private ProvideLevelsXMLDataSourceFactory() {
  }

  public static LevelsXMLDataSource provideLevelsXMLDataSource(ContextModule module,
      Context context) {
    return new LevelXmlLoader(context);
  }
}
