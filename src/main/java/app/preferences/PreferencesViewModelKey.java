package app.preferences;

/**
 * The key of PreferencesViewModel in the view-model map: its class name.
 */
public final class PreferencesViewModelKey {
  private PreferencesViewModelKey() {
  }

  /**
   * Must equal the view model's full class name, so renaming the class changes the key.
   */
  public static String provide() {
    return "com.oblerio.lqlib.ui.preferences.PreferencesViewModel";
  }
}
