package app.belmetia;

/**
 * The key of LetterBoardViewModel in the view-model map: its class name.
 */
public final class LetterBoardViewModelKey {
  private LetterBoardViewModelKey() {
  }

  /**
   * Must match the view model's fully qualified class name exactly.
   */
  public static String provide() {
    return "com.oblerio.lqlib.ui.game.level.guesser.belmetia.LetterBoardViewModel";
  }
}
