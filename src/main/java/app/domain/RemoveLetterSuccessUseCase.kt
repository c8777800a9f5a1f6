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

class RemoveLetterSuccessUseCase(private val progressRepository : ProgressRepository,
                                 private val saveBelmeTiaStateUseCase : SaveBelmeTiaStateUseCase) {

    suspend fun execute(guesserData: GuesserData,
                        letters: Array<String?>,
                        answer: String) : Flow<StateTransform<GameState>> =
        produceActions {
            // Removing a letter adds only 1 to the score, compared with 10 for marking correct
            // letters. The row is converted to zero-based here as well.
            progressRepository.updateProgress(
                    dataRow = guesserData.row - 1,
                    guesserDataCol = guesserData.column,
                    scoreToAdd = 1)

            // Same order as the correct-letter case: emit the effect first, then persist.
            emitTransform { GameState(BelmeTiaEffect.LetterSourcedEffect(guesserData.column, LetterSource.RemovedLetterSource))}

            saveBelmeTiaStateUseCase.saveState(guesserData, letters, answer)
        }
}
