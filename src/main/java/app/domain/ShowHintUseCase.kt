package app.domain

import game.GameState
import game.LetterBoardEffect
import game.LetterSource
import app.guesser.GuesserData
import domain.ProgressRepository
import app.score.ScoreCalculator
import app.viewstate.StateTransform
import app.viewstate.produceActions
import app.viewstate.sendAction
import game.LevelResult
import kotlinx.coroutines.channels.ReceiveChannel

class ShowHintUseCase(
    private val progressRepository: ProgressRepository,
    private val scoreCalculator: ScoreCalculator
) {

    /*A level failure only occurs when the letter has been neither revealed nor seen.
    So if there is sufficient score, then we reveal a letter.
    If insufficient score we emit a failed state.
    */

    suspend fun execute(
        guesserData: GuesserData
    ): ReceiveChannel<StateTransform<GameState>> {
        return produceActions { sink ->
            var levelResult = scoreCalculator.getLevelResult(guesserData.row - 1)
            // Each row holds 24 letter slots
            val index = (guesserData.row - 1) * 24 + guesserData.column

            // Early failure path
            if (!progressRepository.getCompleted()[index] &&
                !progressRepository.getStarred()[index] &&
                !levelResult.isPassingScore()) {

                sendAction(sink) {
                    GameState(LetterBoardEffect.LevelFailedEffect)
                }
                // Returning here skips the reveal, so a failed hint leaves progress unchanged.
                return@produceActions
            }

            // Success path
            revealLetterIfUnseen(index)

            // The hint effect is emitted even when the slot was already revealed or seen.
            sendAction(sink) {
                GameState(
                    LetterBoardEffect.LetterSourcedEffect(
                        guesserData.column,
                        LetterSource.Hint
                    )
                )
            }
        }
    }

    private fun LevelResult.isPassingScore(): Boolean {
        return score >= 25
    }


    private fun revealLetterIfUnseen(index: Int) {
        // Slots already revealed or seen are left as they are, so the repository is written at
        // most once per slot.
        if (!progressRepository.getCompleted()[index] && !progressRepository.getStarred()[index]) {
            progressRepository.setCompleted(index, true)
        }
    }


}
