/*
 * Passes the analytics object to a PrefsFragment through the fragment's setter; the private
 * constructor leaves only this static call.
 */
package app.preferences;

import app.analytics.LogoQuizAnalytics;

import com.oblerio.lqlib.ui.preferences.PrefsFragment;

/**
 * Sets the injected members of PrefsFragment.
 */
public final class PrefsFragmentInjector {
  private PrefsFragmentInjector() {
  }

  public static void injectAnalytics(PrefsFragment instance, LogoQuizAnalytics logoQuizAnalytics) {
    instance.setLogoQuizAnalytics(logoQuizAnalytics);
  }
}
