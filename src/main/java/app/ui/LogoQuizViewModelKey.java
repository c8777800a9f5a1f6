package app.ui;

/**
 * The key of LogoQuizViewModel in the view-model map: its class name.
 */
public final class LogoQuizViewModelKey {
  private LogoQuizViewModelKey() {
  }

  /**
   * Must equal LogoQuizViewModel's full class name, so renaming the class changes the key.
   */
  public static String provide() {
    return "com.oblerio.lqlib.ui.LogoQuizViewModel";
  }
}
