/*
 * Supplies the SharedPreferences that hold the app's settings, kept separate from the progress
 * file.
 */
package app.module;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class ProvideSettingsPreferencesFactory {
  private ProvideSettingsPreferencesFactory() {
  }

  /**
   * The default preferences, the ones the preference screen writes.
   */
  public static SharedPreferences provideSettingsPreferences(ContextModule module,
      Context context) {
    // getDefaultSharedPreferences names the file after the package, so every caller in the process
    // gets the same file.
    return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
