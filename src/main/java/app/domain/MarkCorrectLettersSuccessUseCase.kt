package app.domain

import app.game.GameState
import app.game.BelmeTiaEffect
import app.game.LetterSource
import app.guesser.GuesserData
import app.progress.ProgressRepository
import app.viewstate.StateTransform
import app.viewstate.emitTransform
import app.viewstate.produceActions
import kotlinx.coroutines.flow.Flow

class MarkCorrectLettersSuccessUseCase(private val progressRepository: ProgressRepository,
                                       private val saveBelmeTiaStateUseCase: SaveBelmeTiaStateUseCase,) {

    suspend fun execute(guesserData : GuesserData,
                        letters : Array<String?>,
                        answer : String) : Flow<StateTransform<GameState>> =
        produceActions {
            // The repository row is zero-based, hence row - 1. A correct letter adds 10 to the
            // score.
            progressRepository.updateProgress(
                    dataRow = guesserData.row - 1,
                    guesserDataCol = guesserData.column,
                    scoreToAdd = 10 )


            // The effect is emitted before saving, so the board reacts even if the save is slow.
            emitTransform { GameState(BelmeTiaEffect.LetterSourcedEffect(guesserData.column, LetterSource.CorrectLetterSource))}

            // Saves the letters after the progress update so that both reflect the same move.
            saveBelmeTiaStateUseCase.saveState(guesserData, letters, answer)
        }
}
