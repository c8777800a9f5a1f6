/*
 * Awards coins for a letter slot once its level is complete, emitting GameState transforms on the
 * channel from produceActions: a reload-succeeded effect, then the coin grant of 100, then a
 * letter-sourced effect for the column.
 */
package app.domain

import kotlinx.coroutines.channels.ReceiveChannel
import game.GameState
import game.LetterBoardEffect
import game.LetterBoardEffect.LetterSourcedEffect
import game.LetterBoardEffect.LevelFailedEffect
import game.LetterSource
import app.guesser.GuesserData
import domain.ProgressRepository
import app.score.ScoreCalculator
import app.viewstate.produceActions
import app.viewstate.sendAction
import app.viewstate.StateTransform
import game.LevelResult

class FixLetterUseCase(
    private val progressRepository: ProgressRepository,
    private val scoreCalculator: ScoreCalculator
) {
    suspend fun execute(guesserData: GuesserData): ReceiveChannel<StateTransform<GameState>> = produceActions {
        // Rows are one-based here, so the calculator and addCoins get row - 1; for example, row 2,
        // column 5 gives level index 1 and position 1 * 24 + 5 = 29.
        val levelResult = scoreCalculator.getLevelResult(guesserData.row - 1)
        // Each word takes 24 slots in the progress list
        val position = (guesserData.row - 1) * 24 + guesserData.column
        val levelComplete = isLevelComplete(levelResult)
        // A failed level emits LevelFailedEffect, while a complete level whose slot is already
        // starred ends with nothing emitted and no coins added.
        if (!levelComplete || progressRepository.getStarred()[position]) {
            if (!levelComplete) {
                sendAction { GameState(effect = LevelFailedEffect) }
            }
            return@produceActions
        }
        sendAction { GameState(effect = LetterBoardEffect.ReloadSucceededEffect) }
        progressRepository.addCoins(guesserData.row - 1, guesserData.column, 100)
        sendAction { GameState(effect = LetterSourcedEffect(guesserData.column, LetterSource.Default)) }
    }

    /** A level counts as complete from a score of 25. */
    fun isLevelComplete(levelResult: LevelResult): Boolean {
        return levelResult.score >= 25
    }
}
