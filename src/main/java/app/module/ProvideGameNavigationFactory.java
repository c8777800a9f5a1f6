/*
 * Supplies the game navigation; each call constructs a new GameNavigation with no controller
 * attached.
 */
package app.module;

import app.navigation.GameNavigation;

public final class ProvideGameNavigationFactory {
  private ProvideGameNavigationFactory() {
  }

  public static GameNavigation provideGameNavigation(DataModule module) {
    return new GameNavigation();
  }
}
