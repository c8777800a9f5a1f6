/*
 * Looks up the level's result from the score calculator. Only when no help was used and the board
 * has a qualifying letter does it emit one passed or failed effect, chosen by that score. In every
 * other case the channel carries no transform.
 */
package app.domain

import game.GameState
import game.LetterBoardEffect
import game.LevelResult
import app.score.ScoreCalculator
import app.viewstate.StateTransform
import app.viewstate.emitTransform
import app.viewstate.produceActions
import kotlinx.coroutines.channels.ReceiveChannel

class MarkCorrectLettersUseCase(
    private val scoreCalculator: ScoreCalculator
) {
    suspend fun execute(level: Int,
                        usedHelp: Boolean,
                        answerLetters: String,
                        answerHelpStates: String) : ReceiveChannel<StateTransform<GameState>> =
        produceActions {
            val levelResult = scoreCalculator.getLevelResult(level)
            if (!usedHelp && hasUnhelpedLetter(answerLetters, answerHelpStates)) {
                if (isPassingScore(levelResult)) {
                    emitTransform {
                        GameState(effect = LetterBoardEffect.LevelPassedEffect)
                    }
                } else {
                    emitTransform {
                        GameState(effect = LetterBoardEffect.LevelFailedEffect)
                    }
                }
            }
        }

    private fun isPassingScore(levelResult: LevelResult): Boolean {
        // A score of exactly 25 passes; 24 fails.
        return levelResult.score >= 25
    }

    private fun hasUnhelpedLetter(answerLetters: String, answerHelpStates: String): Boolean {
        return answerLetters.zip(answerHelpStates).any {
            it.first > '\u0000' && it.second <= '\u0001'
        }
    }
}
