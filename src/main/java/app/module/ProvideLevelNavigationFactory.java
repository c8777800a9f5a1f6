/*
 * Supplies the level navigation; each call constructs a new LevelNavigation with no controller set
 * yet.
 */
package app.module;

import app.navigation.LevelNavigation;

public final class ProvideLevelNavigationFactory {
  private ProvideLevelNavigationFactory() {
  }

  public static LevelNavigation provideLevelNavigation(DataModule module) {
    return new LevelNavigation();
  }
}
