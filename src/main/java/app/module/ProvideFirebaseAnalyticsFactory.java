package app.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblerio.lqlib.LqApp;

public final class ProvideFirebaseAnalyticsFactory {
  private ProvideFirebaseAnalyticsFactory() {
  }

  /**
   * The binding has no context argument, so it takes the application's context, which is set
   * once LqApp has started.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(ContextModule module) {
    // getInstance returns the same analytics object on every call.
    return FirebaseAnalytics.getInstance(LqApp.getAppContext());
  }
}
