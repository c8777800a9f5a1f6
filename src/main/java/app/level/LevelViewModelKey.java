package app.level;

/**
 * The key of LevelViewModel in the view-model map: its class name.
 */
public final class LevelViewModelKey {
  private LevelViewModelKey() {
  }

  public static String provide() {
    // Must stay LevelViewModel's fully qualified class name if that class moves.
    return "com.oblerio.lqlib.ui.game.level.LevelViewModel";
  }
}
