/*
 * Rewards a removed-letter action with one coin on the puzzle's progress entry, then emits a
 * letter-sourced effect for the puzzle's column, tagged as a removed letter.
 */
package app.domain

import game.GameState
import game.LetterBoardEffect
import game.LetterSource
import app.guesser.GuesserData
import domain.ProgressRepository
import app.viewstate.StateTransform
import app.viewstate.emitTransform
import app.viewstate.produceActions
import kotlinx.coroutines.channels.ReceiveChannel

class RemoveLetterSuccessUseCase(private val progressRepository : ProgressRepository,
                                 private val saveLetterBoardStateUseCase : SaveLetterBoardStateUseCase) {

    suspend fun execute(guesserData: GuesserData,
                        letters: Array<String>,
                        answer: String) : ReceiveChannel<StateTransform<GameState>> =
        produceActions {
            // Keyed like the correct-letter reward, by row minus one and column; the coin call
            // runs before the effect is emitted, since both run in order within the producer
            // block.
            progressRepository.addCoins(
                    levelId = guesserData.row - 1,
                    picId = guesserData.column,
                    coins = 1)

            // Same order as the correct-letter case: the effect first; the view model then saves the letters.
            emitTransform { GameState(LetterBoardEffect.LetterSourcedEffect(guesserData.column, LetterSource.RemovedLetterSource))}

        }
}
