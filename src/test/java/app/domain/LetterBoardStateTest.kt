/*
 * Builds a letter board in two stages. First, the init use case derives the answer, its lines and
 * the tray from the picture's answer. Then the load use case, given fixed dimension constraints,
 * applies whatever the repository holds. Each stage emits state transforms, which applyTo folds
 * over the running state in order. The restore tests seed flat slot 0 beforehand, which board()
 * reads because level id 1 and position 0 map to it.
 */
package app.domain

import app.belmetia.LetterBoardDimensionConstraints
import app.belmetia.LetterBoardState
import app.guesser.GuesserData
import app.model.Picture
import app.viewstate.StateTransform
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Building the letter board from the answer, and restoring a half-played board. */
@RunWith(RobolectricTestRunner::class)
class LetterBoardStateTest {

    private val repository = InMemoryProgressRepository()
    private val constraints = LetterBoardDimensionConstraints(1000, 1200, 20, 8, 20, 30)

    /**
     * Unlike the effect helper in HelpRulesTest, each transform here receives the previous one's
     * result; the loop ends when the use case closes the channel.
     */
    private fun <T> ReceiveChannel<StateTransform<T>>.applyTo(state: T): T = runBlocking {
        var result = state
        for (transform in this@applyTo) result = transform.apply(result)
        result
    }

    /**
     * Position defaults to 0 and the level id is 1, so the board reads flat slot 0.
     */
    private fun board(answer: String, position: Int = 0): LetterBoardState = runBlocking {
        val guesserData = GuesserData(1, Picture("p", "a hint", listOf(answer)), position)
        val initial = InitLetterBoardStateUseCase().execute(guesserData).applyTo(LetterBoardState())
        LoadLetterBoardStateUseCase(repository).execute(false, constraints).applyTo(initial)
    }

    @Test
    fun answerIsUpperCasedWithoutAccentsAndSizesTheBoard() {
        val state = board("Café")
        // The answer is upper-cased and the accent dropped, so é becomes E.
        assertEquals("CAFE", state.answer)
        // These constraints give 18 letter views for a 4-letter answer, so the tray has more slots
        // than the answer has letters.
        assertEquals(18, state.countLetterViews)
        assertEquals(listOf("CAFE"), state.answerLines)
    }

    @Test
    fun freshBoardHoldsTheAnswerLettersAndFiller() {
        val state = board("New York")
        // The tray has one slot per letter view, 18 here.
        assertEquals(18, state.letterLetters.length)
        val letters = state.letterLetters.toMutableList()
        // Each found letter is removed, so a repeated answer letter would have to appear once for
        // each time it occurs.
        for (c in "NEWYORK") assertTrue("missing $c", letters.remove(c))
        // The answer's space gets no tray letter; every slot holds a capital letter or '&'.
        assertTrue(state.letterLetters.all { it in 'A'..'Z' || it == '&' })
        // By the end, the board's dimensions are computed, with a positive button width.
        assertTrue(state.dimensions.buttonWidth > 0)
    }

    @Test
    fun halfPlayedBoardWithRepeatedLetterIsRestoredAsSaved() {
        // One P of APPLE is in the first answer frame; the other one is still in the tray.
        val tray = "AXPLEQRSTUVWXYZBC" + "\u0000"
        repository.setCode(0, "P\u0000\u0000\u0000\u0000")
        repository.setHint(0, "\u0000\u0000\u0000\u0000\u0000")
        // The tray has 18 slots, matching the board's slot count, and its last slot is empty.
        repository.setName(0, tray)
        val state = board("Apple")
        // The tray is restored exactly as saved: the P in the frame counts toward APPLE's two Ps,
        // so no P is added.
        assertEquals(tray, state.letterLetters)
        assertEquals("P\u0000\u0000\u0000\u0000", state.answerLetters)
    }

    @Test
    fun missingAnswerLetterFillsOneEmptyTraySlot() {
        // The stored tray lost the L: exactly one empty slot gets it back.
        repository.setCode(0, "\u0000\u0000\u0000\u0000\u0000")
        // No help states are stored here, and the tray has empty slots at 3 and 8.
        repository.setName(0, "APP\u0000EXYZ\u0000")
        val state = board("Apple")
        // The L lands in the first empty slot, index 3, and slot 8 stays empty.
        assertEquals("APPLEXYZ\u0000", state.letterLetters)
    }

    @Test
    fun missingAnswerLetterTakesTheSlotOfASpareLetterInAFullTray() {
        repository.setCode(0, "\u0000\u0000\u0000\u0000\u0000")
        // A full 9-slot tray with no L and no empty slot.
        repository.setName(0, "APPEXYZQR")
        // The L replaces the R in the last slot, a letter not in the answer, rather than the
        // earlier X, Y, Z or Q.
        assertEquals("APPEXYZQL", board("Apple").letterLetters)
    }

    @Test
    fun answerOfFiveWordsKeepsEveryWordInItsLines() {
        // All five words survive the line split whole, so joining the lines with spaces gives back
        // the upper-cased answer.
        assertEquals("THE LORD OF THE RINGS", board("The Lord Of The Rings").answerLines.joinToString(" "))
    }

    @Test
    fun savedStateIsStoredAndCopiedIntoTheBoard() {
        // Level id 2 is level index 1, so position 5 maps to flat slot 1 * 24 + 5 = 29.
        val guesserData = GuesserData(2, Picture("p", "h", listOf("Apple")), 5)
        val state = SaveLetterBoardStateUseCase(repository)
            .let { runBlocking { it.execute(guesserData, arrayOf("AP\u0000\u0000\u0000", "\u0004\u0000\u0000\u0000\u0000"), "XYZ") } }
            .applyTo(LetterBoardState(guesserData = guesserData))
        // The array's first entry goes to codes and its second to hints, and the tray goes to
        // names, all at slot 29.
        assertEquals("AP\u0000\u0000\u0000", repository.codes[29])
        assertEquals("\u0004\u0000\u0000\u0000\u0000", repository.hints[29])
        assertEquals("XYZ", repository.names[29])
        // The returned transform also copies the saved tray and answer letters into the state it
        // is applied to.
        assertEquals("XYZ", state.letterLetters)
        assertEquals("AP\u0000\u0000\u0000", state.answerLetters)
    }
}
