/*
 * Hands the analytics object to LevelsFragment through its setter; the private constructor leaves
 * only this static method.
 */
package app.levels;

import app.analytics.LogoQuizAnalytics;

import com.oblerio.lqlib.ui.game.levels.LevelsFragment;

/**
 * Sets the injected members of LevelsFragment.
 */
public final class LevelsFragmentInjector {
  private LevelsFragmentInjector() {
  }

  public static void injectAnalytics(LevelsFragment instance, LogoQuizAnalytics logoQuizAnalytics) {
    instance.setLogoQuizAnalytics(logoQuizAnalytics);
  }
}
