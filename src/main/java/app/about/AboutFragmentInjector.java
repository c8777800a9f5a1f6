/*
 * Hands the analytics object to AboutFragment through its setter; the private constructor leaves
 * only this static call.
 */
package app.about;

import app.analytics.LogoQuizAnalytics;

import com.oblerio.lqlib.ui.about.AboutFragment;

/**
 * Sets the injected members of AboutFragment.
 */
public final class AboutFragmentInjector {
  private AboutFragmentInjector() {
  }

  public static void injectAnalytics(AboutFragment instance, LogoQuizAnalytics logoQuizAnalytics) {
    instance.setLogoQuizAnalytics(logoQuizAnalytics);
  }
}
