/*
 * Saves the current letter-board cell to the progress repository, then emits a transform that puts
 * the same three strings into LetterBoardState. The answer array's first two entries go to the
 * code and hint slots, and the letter string goes to the name slot, all at one flat index.
 */
package app.domain

import app.guesser.GuesserData
import app.belmetia.LetterBoardState
import domain.ProgressRepository
import app.viewstate.StateTransform
import app.viewstate.produceActions
import app.viewstate.sendAction
import kotlinx.coroutines.channels.ReceiveChannel

class SaveLetterBoardStateUseCase(
    private val progressRepository: ProgressRepository
) {

    suspend fun execute(
        guesserData: GuesserData,
        answerFramesStateAsString: Array<String>,
        letterFramesStateAsString: String
    ): ReceiveChannel<StateTransform<LetterBoardState>> {
        return produceActions { sink ->
            // Each row holds 24 letter slots
            val index = (guesserData.row - 1) * 24 + guesserData.column

            // The index treats rows as 1-based: row 2, column 3 gives (2-1)*24+3 = 27.
            // answerFramesStateAsString needs at least two entries.
            progressRepository.setCode(index, answerFramesStateAsString[0])
            progressRepository.setHint(index, answerFramesStateAsString[1])
            progressRepository.setName(index, letterFramesStateAsString)

            // The repository writes finish before this transform is sent.
            sendAction(sink) {
                copy(
                    answerLetters = answerFramesStateAsString[0],
                    answerHelpStates = answerFramesStateAsString[1],
                    letterLetters = letterFramesStateAsString
                )
            }
        }
    }
}
