/*
 * Wraps the given FirebaseAnalytics in a new LogoQuizAnalytics, which logs screen views and
 * picture events through it.
 */
package app.module;

import app.analytics.LogoQuizAnalytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ProvideLogoQuizAnalyticsFactory {
  private ProvideLogoQuizAnalyticsFactory() {
  }

  public static LogoQuizAnalytics provideLogoQuizAnalytics(ContextModule module,
      FirebaseAnalytics firebaseAnalytics) {
    return new LogoQuizAnalytics(firebaseAnalytics);
  }
}
