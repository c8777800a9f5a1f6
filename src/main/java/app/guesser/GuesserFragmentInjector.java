/*
 * Hands the analytics object to GuesserFragment through its setter; the class has a private
 * constructor and only this static method.
 */
package app.guesser;

import app.analytics.LogoQuizAnalytics;

import com.oblerio.lqlib.ui.game.level.guesser.GuesserFragment;

/**
 * Sets the injected members of GuesserFragment.
 */
public final class GuesserFragmentInjector {
  private GuesserFragmentInjector() {
  }

  public static void injectAnalytics(GuesserFragment instance, LogoQuizAnalytics logoQuizAnalytics) {
    instance.setLogoQuizAnalytics(logoQuizAnalytics);
  }
}
