/*
 * Immutable line counts and lengths for a letter board; answer lines default to one.
 */
package app.belmetia

data class LetterBoardCounts(val letterLineLength: Int = 0,
							 val countLetterLines: Int = 0,
							 val longestLineLength: Int = 0,
							 val answerLineCount: Int = 1)
