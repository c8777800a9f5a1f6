/*
 * Turns a letter-removal request into a game effect. It looks up the score for the guesser's row
 * and, unless the board is empty, emits either a removal or a level-failure state through the
 * returned channel.
 */
package app.domain

import game.GameState
import game.LetterBoardEffect
import app.guesser.GuesserData
import app.score.ScoreCalculator
import app.viewstate.StateTransform
import app.viewstate.produceActions
import app.viewstate.sendAction
import game.LevelResult
import kotlinx.coroutines.channels.ReceiveChannel

class RemoveLetterUseCase(
    private val scoreCalculator: ScoreCalculator
) {

    suspend fun execute(
        guesserData: GuesserData,
        isEmpty: Boolean
    ): ReceiveChannel<StateTransform<GameState>> {
        return produceActions { sink ->
            val levelResult = scoreCalculator.getLevelResult(guesserData.row - 1)
            // When isEmpty is true, nothing is sent, so the channel carries no transform.
            if (!isEmpty) {
                if (levelResult.isPassingScore()) {
                    sendAction(sink) { GameState(LetterBoardEffect.LetterRemovedEffect) }
                } else {
                    sendAction(sink) { GameState(LetterBoardEffect.LevelFailedEffect) }
                }
            }
        }
    }

    private fun LevelResult.isPassingScore(): Boolean {
        // A score of 25 or more passes: 24 fails and 25 passes.
        return score >= 25
    }
}
