package game

/**
 * What a letter-board action asks the board, the picture page and the level screen to do.
 */
sealed class LetterBoardEffect {
    /** The level score is too low for the help. */
    object LevelFailedEffect : LetterBoardEffect()

    /** Mark correct letters may go ahead. */
    object LevelPassedEffect : LetterBoardEffect()

    /** Fix letter may go ahead: the board fixes one correct letter. */
    object ReloadSucceededEffect : LetterBoardEffect()

    /** Remove letter may go ahead: the board removes one letter that is not in the answer. */
    object LetterRemovedEffect : LetterBoardEffect()

    /** A help was charged for the picture at position. */
    data class LetterSourcedEffect(val position: Int, val source: LetterSource) : LetterBoardEffect()

    /** A full answer was checked for the picture at answerIndex. */
    data class AnswerCheckedEffect(val answerIndex: Int, val isCorrect: Boolean) : LetterBoardEffect()
}
