/*
 * Builds the letter-board state for one puzzle as a single state transform on a channel. The
 * transform splits the answer into display lines and derives counts from them, then letter size
 * and spacing from the counts. It reads the puzzle's saved entries from the four progress lists at
 * one shared index. With nothing saved it generates a shuffled board, and as a last step it writes
 * any answer letter missing from the board over a board slot.
 */
package app.domain

import app.belmetia.LetterBoardCounts
import app.belmetia.LetterBoardDimensionConstraints
import app.belmetia.LetterBoardDimensions
import app.belmetia.LetterBoardState
import domain.ProgressRepository
import app.util.WeightedRandom
import app.viewstate.StateTransform
import app.viewstate.emitTransform
import app.viewstate.produceActions
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.math.max
import kotlin.math.min

class LoadLetterBoardStateUseCase(
    private val progressRepository: ProgressRepository
) {
    suspend fun execute(isLandscape: Boolean, constraints: LetterBoardDimensionConstraints): ReceiveChannel<StateTransform<LetterBoardState>> =
        produceActions {
            emitTransform {
                val answerLines = splitAnswerLines(answer = it.answer, isLandscape = isLandscape, countLetterViews = it.countLetterViews)
                val counts = computeCounts(
                        isLandscape = isLandscape,
                        countLetterViews = it.countLetterViews,
                        answerLines = answerLines
                )
                    val dimens = computeDimensions(counts = counts, dimens = constraints)

                // Index into the flat progress lists, 24 entries per row
                val completionIndex = ((it.guesserData.row - 1) * 24 + it.guesserData.column)

                // Row 2, column 5 gives (2 - 1) * 24 + 5 = 29, and this same index is read from
                // all four repository lists.
                val isUnlocked = progressRepository.getStarred()[completionIndex]
                val answerLetters = progressRepository.getCodes()[completionIndex]
                val answerHelpStates = progressRepository.getHints()[completionIndex]
                val letterLetters = progressRepository.getNames()[completionIndex]

                // A new board is generated only when both saved strings are empty; otherwise the
                // saved board letters are used as they are.
                val updatedLetterLetters = if(answerLetters == "" && letterLetters == "") createLetterBoard(countLetterViews = it.countLetterViews, answer = it.answer) else letterLetters

                val newState = it.copy(
                    letterBoardWidth = constraints.width,
                    letterBoardHeight = constraints.height,
                    dimensions = dimens,
                    answerLines = answerLines,
                    counts = counts,
                    isUnlocked = isUnlocked,
                    isLandscape = isLandscape,
                    answerLetters = answerLetters,
                    answerHelpStates = answerHelpStates,
                    letterLetters = updatedLetterLetters
                )

                // As the block's last expression, this result is the state the transform yields,
                // so loaded and generated boards alike are checked against the answer.
                removeAnswerLetters(newState)
            }
        }

    /**
     * Example: 14 letter views and answer lines of 9 and 4 letters give 14 / 2 = 7 letter lines, a
     * longest line of max(7, 9) = 9 and an answer line count of 2.
     */
    private fun computeCounts(
        isLandscape: Boolean,
        countLetterViews: Int,
        answerLines: List<String>) : LetterBoardCounts {
        val countLetterLines = countLetterViews  / 2
        val longestLineLength = max(countLetterLines, answerLines.maxLineLength())
        return LetterBoardCounts(
            countLetterLines,
            2,
            longestLineLength,
            answerLines.size
        )
    }


    private fun computeDimensions(
        counts : LetterBoardCounts,
        dimens: LetterBoardDimensionConstraints) : LetterBoardDimensions {

        val maxLetterWidth = (dimens.width - (counts.longestLineLength - 1) * dimens.minSpacing - dimens.minMargin * 2) / counts.longestLineLength
        val maxLetterHeight = (dimens.height - (counts.countLetterLines + counts.answerLineCount - 1) * dimens.minSpacing - dimens.guesserTopOffset - dimens.minMargin * 2) / (counts.countLetterLines + counts.answerLineCount)
        val maxLetterSize = min(maxLetterWidth, maxLetterHeight)

        val maxHorizontalSpacing = (dimens.width - counts.longestLineLength * maxLetterSize) / (counts.longestLineLength + 1)

        val maxHorizontalSpacingCapped = min(maxHorizontalSpacing, dimens.maxHorizontalSpacing)

        // Same example: (1080 - 100 - 720) / (2 + 6 + 7 - 2) = 20; this value is not capped, and
        // the fourth dimension is twice it, 40.
        val maxVerticalSpacing = (dimens.height - dimens.guesserTopOffset - (counts.countLetterLines + counts.answerLineCount) * maxLetterSize) / (counts.answerLineCount + 6 + counts.countLetterLines - 2)
        val maxVerticalSpacingCapped = maxVerticalSpacing
        return LetterBoardDimensions(
            maxLetterSize,
            maxHorizontalSpacingCapped,
            maxVerticalSpacingCapped,
            2 * maxVerticalSpacingCapped
        )

    }

    private fun removeAnswerLetters(state : LetterBoardState) : LetterBoardState {
        val letterLetters = state.letterLetters
        val answerLetters = state.answerLetters
        var letters = answerLetters + letterLetters
        val answer = state.answer
        val deletedIndices = StringBuilder()
        // Example: answer CAT, no answer letters, board CAXB. C and A are blanked and T is
        // missing; the board has no blank and the last unblanked combined index is 3, so the board
        // becomes CAXT.
        for (i in answer.indices) {

            val char = answer[i]
            val charExists = letters.any { it == char }
            if (charExists || char == ' ') {
                letters = letters.replaceFirst(char, '\u0000')
            } else {
                deletedIndices.append(char)
            }
        }

        println(deletedIndices)
        if(deletedIndices.isNotEmpty()) {
            var newLetterLetters = state.letterLetters
            deletedIndices.forEach { charToReplace ->
                // An empty slot takes the missing letter, else the last slot whose letter the answer
                // does not use; that slot is then marked as used too.
                val slot = newLetterLetters.indexOf('\u0000').takeIf { it >= 0 }
                    ?: (letters.indexOfLast { it != '\u0000' } - answerLetters.length)
                // slot is negative when the board has no blank and no unblanked combined entry
                // lies past the answer letters; that missing letter is then skipped.
                if (slot >= 0) {
                    newLetterLetters = newLetterLetters.replaceRange(slot, slot + 1, charToReplace.toString())
                    letters = letters.replaceRange(answerLetters.length + slot, answerLetters.length + slot + 1, "\u0000")
                }
            }

            return state.copy(letterLetters = newLetterLetters)
        } else {
            return state
        }
    }

    /**
     * Whitespace is removed, weighted random letters pad the answer up to countLetterViews, and
     * the whole is shuffled; an answer longer than countLetterViews is kept whole, so the result
     * is then longer.
     */
    private fun createLetterBoard(countLetterViews : Int, answer: String) : String {
        val letters = StringBuilder(countLetterViews)
        val answerWithoutSpaces = answer.replace("\\s".toRegex(), "")
        letters.append(answerWithoutSpaces)

        for (i in answerWithoutSpaces.length until countLetterViews) {
            letters.append(LETTERS[WeightedRandom.pick(LETTER_FREQUENCIES)])
        }
        val lettersString = letters.toString()
        return shuffleLetters(lettersString)
    }

    /**
     * Reads words[0] to words[3], so exactly four words are required; callers join any later words
     * into the fourth.
     */
    private fun splitWordLines(words: List<String>, letterViewCountPerLine: Int): List<String> {
        val no12Space = words[0].length + words[1].length + 1
        val no23Space = words[1].length + words[2].length + 1
        val no34Space = words[2].length + words[3].length + 1

        val one12Space = words[0].length + words[1].length + words[2].length + 2
        val one23Space = words[1].length + words[2].length + words[3].length + 2

        // A line fits when its length is at most letterViewCountPerLine; two-line splits are tried
        // as 2+2 words, then 1+3, then 3+1.
        return if (no12Space < 1 + letterViewCountPerLine && no34Space < 1 + letterViewCountPerLine) {
            listOf(words[0] + " " + words[1], words[2] + " " + words[3])
        } else if (words[0].length < 1 + letterViewCountPerLine && one23Space < 1 + letterViewCountPerLine) {
            listOf(words[0], words[1] + " " + words[2] + " " + words[3])
        } else if (one12Space < 1 + letterViewCountPerLine && words[3].length < 1 + letterViewCountPerLine) {
            listOf(words[0] + " " + words[1] + " " + words[2], words[3])
        } else {
            // Each three-line candidate scores its longest line, and the lowest wins, with earlier
            // candidates winning ties. Capacity 7 with AAAA, BBBB, CC, DDDDDD fits no two-line
            // split and scores 9, 7, 9, giving AAAA / BBBB CC / DDDDDD; lines can still exceed the
            // capacity.
            val noSpaceDouble1 = max(no12Space, max(words[2].length, words[3].length))
            val noSpaceDouble2 = max(words[0].length, max(no23Space, words[3].length))
            val noSpaceDouble3 = max(words[0].length, max(words[1].length, no34Space))
            val splitWord = min(noSpaceDouble1, min(noSpaceDouble2, noSpaceDouble3))
            if (splitWord == noSpaceDouble1) {
                listOf(words[0] + " " + words[1], words[2], words[3])
            } else if (splitWord == noSpaceDouble2) {
                listOf(words[0], words[1] + " " + words[2], words[3])
            } else {
                listOf(words[0], words[1], words[2] + " " + words[3])
            }
        }
    }

    /**
     * this[0] throws on an empty list; answer lines are never empty, since split returns at least
     * one string.
     */
    private fun List<String>.maxLineLength(): Int {
        var max = this[0].length
        for (i in indices) {
            max = Math.max(max, this[i].length)
        }
        return max
    }

    /**
     * Math.random() is below 1, so each drawn index lies within the remaining letters, and every
     * input letter is removed and appended exactly once.
     */
    private fun shuffleLetters(input: String): String {
        var availableLetters = ArrayList<Char>()
        for (c in input.toCharArray()) {
            availableLetters.add(c)
        }
        val finalLetters = StringBuilder(input.length)
        while (availableLetters.size != 0) {
            val randomLetterAccessor = (Math.random() * availableLetters.size).toInt()
            val randomLetter = availableLetters.removeAt(randomLetterAccessor)
            finalLetters.append(randomLetter)
        }

        return finalLetters.toString()
    }

    /**
     * Answers shorter than countLetterLines - 1 stay on one line even with spaces. Otherwise one
     * or two words give a line each; three words join the first pair if both lines fit, else the
     * last pair, else stay three lines. 14 views give capacity 7, so RED HOT SUN becomes RED HOT /
     * SUN.
     */
    private fun splitAnswerLines(answer : String, isLandscape : Boolean, countLetterViews: Int) : List<String> {
        val countLetterLines = countLetterViews  / 2
        var splitLines = answer.split(" ")

        if (answer.length < countLetterLines - 1) {
            splitLines = listOf(answer)
        } else {
            when (splitLines.size) {
                1, 2 -> {
                    splitLines
                }
                3 -> {
                    val no12Space = splitLines[0].length + splitLines[1].length + 1
                    val no23Space = splitLines[1].length + splitLines[2].length + 1
                    if (no12Space < 1 + countLetterLines && splitLines[2].length < 1 + countLetterLines) {
                        splitLines = listOf(splitLines[0] + " " + splitLines[1], splitLines[2])
                    } else if (no23Space < 1 + countLetterLines && splitLines[0].length < 1 + countLetterLines) {
                        splitLines = listOf(splitLines[0], splitLines[1] + " " + splitLines[2])
                    }

                }
                else -> {
                    // Four or more words go to splitWordLines, which requires four; words after the
                    // third are joined into the fourth so that none is lost.
                    splitLines = splitWordLines(splitLines.take(3) + splitLines.drop(3).joinToString(" "), countLetterLines)
                }
            }
        }

        return splitLines


    }

companion object {
    private const val LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ&"

    /**
     * One weight per character of LETTERS, in the same order; both hold 27 entries, and the index
     * from WeightedRandom.pick is used directly into LETTERS.
     */
    val LETTER_FREQUENCIES = doubleArrayOf(
        0.08167, 0.01492, 0.02782, 0.04253, 0.12703, 
        0.02228, 0.02015, 0.06094, 0.06966, 0.00153, 
        0.00772, 0.04025, 0.02406, 0.06749, 0.07507, 
        0.01929, 0.00095, 0.05987, 0.06327, 0.09056, 
        0.02758, 0.00978, 0.02360, 0.00150, 0.01900, 
        0.00074, 0.00074
    )

    }
}
