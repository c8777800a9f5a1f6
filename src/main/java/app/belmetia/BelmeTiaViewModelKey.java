package app.belmetia;

/**
 * The key of BelmeTiaViewModel in the view-model map: its class name.
 */
public final class BelmeTiaViewModelKey {
  private BelmeTiaViewModelKey() {
  }

  public static String provide() {
    return "com.oblerio.lqlib.ui.game.level.guesser.belmetia.BelmeTiaViewModel";
  }
}
