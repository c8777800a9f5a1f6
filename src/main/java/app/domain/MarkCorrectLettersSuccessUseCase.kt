/*
 * Rewards a correct-letter action: it credits ten coins to the puzzle's progress entry, then emits
 * a game state carrying a letter-sourced effect for the puzzle's column, tagged as a correct
 * letter.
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

class MarkCorrectLettersSuccessUseCase(private val progressRepository: ProgressRepository,
                                       private val saveLetterBoardStateUseCase: SaveLetterBoardStateUseCase,) {

    suspend fun execute(guesserData : GuesserData,
                        letters : Array<String>,
                        answer : String) : ReceiveChannel<StateTransform<GameState>> =
        produceActions {
            // Level is row minus one and picture is the column, the same split the board loader
            // uses for its progress index.
            progressRepository.addCoins(
                    levelId = guesserData.row - 1,
                    picId = guesserData.column,
                    coins = 10 )


            emitTransform { GameState(LetterBoardEffect.LetterSourcedEffect(guesserData.column, LetterSource.CorrectLetterSource))}

            // The view model saves the letters into its board state after this progress update.
        }
}
