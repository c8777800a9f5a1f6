package app.domain

import app.gamestate.GameState
import app.gamestate.BelmeTiaEffect
import app.guesser.GuesserData
import app.score.ScoreCalculator
import app.viewstate.StateTransform
import app.viewstate.produceActions
import app.viewstate.sendAction
import game.LevelResult
import kotlinx.coroutines.flow.Flow

class RemoveLetterUseCase(
    private val scoreCalculator: ScoreCalculator
) {

    suspend fun execute(
        guesserData: GuesserData,
        isEmpty: Boolean
    ): Flow<StateTransform<GameState>> {
        return produceActions { sink ->
            val levelResult = scoreCalculator.calculate(guesserData.row - 1)
            // When isEmpty is true the flow completes with no action at all.
            if (!isEmpty) {
                if (levelResult.isPassingScore()) {
                    sendAction(sink) { GameState(BelmeTiaEffect.LetterRemovedEffect) }
                } else {
                    sendAction(sink) { GameState(BelmeTiaEffect.LevelFailedEffect) }
                }
            }
        }
    }

    private fun LevelResult.isPassingScore(): Boolean {
        // Passing means a copy score of at least 25; 24 fails, 25 passes.
        return scoreCopy >= 25
    }
}
