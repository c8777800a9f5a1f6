package app.module;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProvideProgressPreferencesFactory {
  private ProvideProgressPreferencesFactory() {
  }

  /**
   * The player's progress has its own preferences file, so wiping it leaves the settings alone.
   */
  public static SharedPreferences provideProgressPreferences(ContextModule module,
      Context context) {
    // MODE_PRIVATE keeps the file readable only by this app.
    return context.getSharedPreferences("progress", Context.MODE_PRIVATE);
  }
}
