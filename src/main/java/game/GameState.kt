package game

/**
 * Carries the last effect of a letter-board action; a fresh state carries none, so observers that
 * get it replayed do nothing.
 */
data class GameState(val effect: LetterBoardEffect? = null)
