/*
 * Sets up a letter board from the first acceptable answer, storing the normalized uppercase answer
 * and a board width picked from its letter count.
 */
package app.domain

import kotlinx.coroutines.channels.ReceiveChannel
import app.guesser.GuesserData
import app.belmetia.LetterBoardState
import app.text.removeWhitespace
import app.text.toGreekState
import app.viewstate.produceActions
import app.viewstate.sendAction
import app.viewstate.StateTransform
import java.util.Locale

class InitLetterBoardStateUseCase {
    fun boardWidthFor(answer: String): Int {
        // Spaces are not counted, so an answer of 19 letters with spaces gets width 20, 0 to 18
        // letters get 18, and over 22 get 24.
        return when (answer.removeWhitespace().length) {
            in 0..18 -> 18
            in 19..20 -> 20
            in 21..22 -> 22
            else -> 24
        }
    }

    suspend fun execute(guesserData: GuesserData): ReceiveChannel<StateTransform<LetterBoardState>> = produceActions {
        // Uppercasing with a fixed English locale keeps the result independent of the device
        // locale.
        val answer = guesserData.logo.acceptableTexts[0].toGreekState().uppercase(Locale.ENGLISH)
        sendAction {
            copy(
                guesserData = guesserData,
                answer = answer,
                countLetterViews = boardWidthFor(answer)
            )
        }
    }
}
