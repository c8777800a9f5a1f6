/*
 * Supplies the main host's navigation; each call constructs a new LogoQuizNavigation with no
 * controller set.
 */
package app.module;

import app.navigation.LogoQuizNavigation;

public final class ProvideLogoQuizNavigationFactory {
  private ProvideLogoQuizNavigationFactory() {
  }

  public static LogoQuizNavigation provideLogoQuizNavigation(DataModule module) {
    return new LogoQuizNavigation();
  }
}
