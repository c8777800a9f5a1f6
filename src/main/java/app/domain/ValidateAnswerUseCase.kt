/*
 * Checks a typed answer against the expected one and emits one AnswerCheckedEffect for the
 * guesser's column. The effect carries true on a match and false otherwise. Nothing is emitted
 * until currentAnswer is as long as answerLetters.
 */
package app.domain

import game.GameState
import game.LetterBoardEffect
import app.guesser.GuesserData
import app.viewstate.StateTransform
import app.viewstate.produceActions
import app.viewstate.sendAction
import kotlinx.coroutines.channels.ReceiveChannel

class ValidateAnswerUseCase{

    suspend fun execute(
        guesserData: GuesserData,
        answer: String,
        currentAnswer:String,
        answerLetters: String
    ): ReceiveChannel<StateTransform<GameState>> {
        // If currentAnswer is shorter or longer than answerLetters, no effect is sent.
        return produceActions { sink ->
            if (currentAnswer.length == answerLetters.length) {
                // Spaces are removed only from answer, so "AB C" matches "ABC".
                val givenAnswer = answer.replace(" ", "")

                // This is exact, case-sensitive string equality.
                if (givenAnswer == currentAnswer) {
                    sendAction(sink) {
                        GameState(
                            LetterBoardEffect.AnswerCheckedEffect(
                                guesserData.column,
                                true
                            )
                        )
                    }
                } else {
                    // A full-length wrong answer still produces an effect, marked false.
                    sendAction(sink) {
                        GameState(
                            LetterBoardEffect.AnswerCheckedEffect(
                                guesserData.column,
                                false
                            )
                        )
                    }
                }
            }
        }
    }
}
