/*
 * Drives each help's use cases against an in-memory repository, then reads back the effects they
 * emit and the values they store. JUnit makes a new test instance for each test method, so every
 * test starts with empty progress. The score calculator and the success use cases share one
 * repository, so a charge recorded by a help shows up in the score the calculator reports. For
 * mark correct letters and remove letter, the go-ahead check and the charge are separate use
 * cases, and each one is tested on its own.
 */
package app.domain

import app.guesser.GuesserData
import app.model.Picture
import app.score.ScoreCalculator
import app.viewstate.StateTransform
import game.LetterBoardEffect
import game.GameState
import game.LetterSource
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The four helps and the answer check: each help needs a level score of at least 25 and charges
 * its score; otherwise it reports LevelFailedEffect and charges nothing.
 */
@RunWith(RobolectricTestRunner::class)
class HelpRulesTest {

    /**
     * The default of two levels makes flat picture indexes 0 to 47 valid.
     */
    private val repository = InMemoryProgressRepository()
    private val scoreCalculator = ScoreCalculator(repository)
    private val saveUseCase = SaveLetterBoardStateUseCase(repository)
    // Level id 1 (index 0), picture 3
    private val guesserData = GuesserData(1, Picture("p", "h", listOf("Apple")), 3)

    /**
     * Drains the channel until the use case closes it. Each transform is applied to a fresh
     * GameState, so every effect is read on its own, in emission order. An empty list means the
     * use case emitted nothing.
     */
    private fun effects(channel: ReceiveChannel<StateTransform<GameState>>): List<LetterBoardEffect?> = runBlocking {
        val result = ArrayList<LetterBoardEffect?>()
        for (transform in channel) result.add(transform.apply(GameState()).effect)
        result
    }

    /** One solved picture within the fastest time gives the level a score of 25. */
    private fun givePassingScore() {
        // Flat index 10 is picture 10 of level index 0, so picture 3, the one under test, stays
        // unsolved.
        repository.setStarred(10, true)
        assertEquals(25, scoreCalculator.getLevelResult(0).score)
    }

    @Test
    fun hintMarksTheHintUsedAndCostsTwentyFive() = runBlocking {
        givePassingScore()
        // A passing score of 25 meets the minimum, so the hint goes ahead and reports flat index 3
        // with the Hint source.
        assertEquals(listOf(LetterBoardEffect.LetterSourcedEffect(3, LetterSource.Hint)),
            effects(ShowHintUseCase(repository, scoreCalculator).execute(guesserData)))
        assertTrue(repository.completed[3])
        // 25 minus the 25 charged leaves 0. The second hint below still succeeds at score 0, below
        // the minimum, so a picture that already has its hint skips the score check.
        assertEquals(0, scoreCalculator.getLevelResult(0).score)
        // A second hint on the same picture is free
        assertEquals(listOf(LetterBoardEffect.LetterSourcedEffect(3, LetterSource.Hint)),
            effects(ShowHintUseCase(repository, scoreCalculator).execute(guesserData)))
    }

    @Test
    fun fixLetterDoesNothingOnASolvedPicture() = runBlocking {
        givePassingScore()
        // Flat index 3 is the picture under test, so the fix targets a solved picture.
        repository.setStarred(3, true)
        // No effect at all comes out, not even LevelFailedEffect, although the score is a passing
        // 25.
        assertEquals(emptyList<LetterBoardEffect?>(), effects(FixLetterUseCase(repository, scoreCalculator).execute(guesserData)))
        // Nothing is charged to the picture.
        assertEquals(0, repository.coins[3])
    }

    @Test
    fun markCorrectLettersNeedsAnUnhelpedLetterAndCostsTen() = runBlocking {
        givePassingScore()
        // This half only decides whether the help may go ahead, and it is built from the
        // calculator alone.
        val markCorrect = MarkCorrectLettersUseCase(scoreCalculator)
        // Two letters are placed and every help-state slot is zero, so the help may go ahead.
        assertEquals(listOf(LetterBoardEffect.LevelPassedEffect),
            effects(markCorrect.execute(0, false, "AP\u0000\u0000\u0000", "\u0000\u0000\u0000\u0000\u0000")))
        // Every placed letter already marked correct (fixed + correct = 6): nothing to do
        assertEquals(emptyList<LetterBoardEffect?>(),
            effects(markCorrect.execute(0, false, "AP\u0000\u0000\u0000", "\u0006\u0006\u0000\u0000\u0000")))
        // Solved picture: nothing to do
        assertEquals(emptyList<LetterBoardEffect?>(),
            effects(markCorrect.execute(0, true, "AP\u0000\u0000\u0000", "\u0000\u0000\u0000\u0000\u0000")))

        // The charging half takes the repository and the save use case. Its board arrays and tray
        // are empty strings, since only the effect and the charge are checked here.
        assertEquals(listOf(LetterBoardEffect.LetterSourcedEffect(3, LetterSource.CorrectLetterSource)),
            effects(MarkCorrectLettersSuccessUseCase(repository, saveUseCase).execute(guesserData, arrayOf("", ""), "")))
        // 10 coins land on flat slot 3, which is level index 0 * 24 + picture 3.
        assertEquals(10, repository.coins[3])
    }

    @Test
    fun removeLetterCostsOne() = runBlocking {
        givePassingScore()
        // With score 25 and false as the second argument, the removal may go ahead.
        assertEquals(listOf(LetterBoardEffect.LetterRemovedEffect), effects(RemoveLetterUseCase(scoreCalculator).execute(guesserData, false)))
        // With true as the second argument, nothing is emitted.
        assertEquals(emptyList<LetterBoardEffect?>(), effects(RemoveLetterUseCase(scoreCalculator).execute(guesserData, true)))
        assertEquals(listOf(LetterBoardEffect.LetterSourcedEffect(3, LetterSource.RemovedLetterSource)),
            effects(RemoveLetterSuccessUseCase(repository, saveUseCase).execute(guesserData, arrayOf("", ""), "")))
        // Removing a letter charges 1 coin, against 10 for marking correct letters.
        assertEquals(1, repository.coins[3])
    }

    @Test
    fun fullAnswerIsChecked() = runBlocking {
        // The use case is built with no repository or score calculator, and this test sets no
        // passing score, so checking an answer needs neither.
        val validate = ValidateAnswerUseCase()
        // The space in the answer has no frame: the seven letters NEWYORK match NEW YORK. The
        // effect carries picture index 3.
        assertEquals(listOf(LetterBoardEffect.AnswerCheckedEffect(3, true)),
            effects(validate.execute(guesserData, "NEW YORK", "NEWYORK", "NEWYORK")))
        // The same letters with R and O swapped fail the check, and the failure is still reported
        // as an effect.
        assertEquals(listOf(LetterBoardEffect.AnswerCheckedEffect(3, false)),
            effects(validate.execute(guesserData, "NEW YORK", "NEWYROK", "NEWYROK")))
        // Not every answer frame is filled yet: no check
        assertEquals(emptyList<LetterBoardEffect?>(),
            effects(validate.execute(guesserData, "NEW YORK", "NEWY", "NEWY\u0000\u0000\u0000")))
    }
}
