/*
 * Builds the ProgressRepository as a LevelProgressRepository over the progress store and the level
 * data source, passed in that order; each call makes a new repository.
 */
package app.module;

import app.data.repository.LevelProgressRepository;

import datasource.LevelsXMLDataSource;
import datasource.ProgressDataProvider;
import domain.ProgressRepository;

public final class ProvideProgressRepositoryFactory {
  private ProvideProgressRepositoryFactory() {
  }

  public static ProgressRepository provideProgressRepository(ContextModule module,
      ProgressDataProvider progressDataProvider, LevelsXMLDataSource levelsXMLDataSource) {
    return new LevelProgressRepository(progressDataProvider, levelsXMLDataSource);
  }
}
