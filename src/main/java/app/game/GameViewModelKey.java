package app.game;

/**
 * The key of GameViewModel in the view-model map: its class name.
 */
public final class GameViewModelKey {
  /**
   * Holds only a constant, so it is never instantiated.
   */
  private GameViewModelKey() {
  }

  public static String provide() {
    // Must stay GameViewModel's fully qualified class name if that class moves.
    return "com.oblerio.lqlib.ui.game.GameViewModel";
  }
}
