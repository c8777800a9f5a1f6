/*
 * Immutable snapshot of a letter board: guesser data, answer text and its split lines, board size,
 * layout dimensions, counts, unlock and orientation flags, and letter strings.
 */
package app.belmetia

import app.guesser.GuesserData

/**
 * Board width and height default to -1, unlike the other integer field, which defaults to 0.
 */
data class LetterBoardState(val guesserData: GuesserData = GuesserData(),
							val answer: String = "",
							val countLetterViews: Int = 0,
							val letterBoardWidth: Int = -1,
							val letterBoardHeight: Int = -1,
							val dimensions: LetterBoardDimensions = LetterBoardDimensions(),
							val answerLines: List<String> = listOf(),
							val counts: LetterBoardCounts = LetterBoardCounts(),
							val isUnlocked: Boolean = false,
							val isLandscape: Boolean = false,
							val answerLetters: String = "",
							val answerHelpStates: String = "",
							val letterLetters: String = "")
