package app.domain

import af.v_2
import app.gamestate.GameState
import app.gamestate.BelmeTiaEffect
import app.gamestate.BelmeTiaEffect.LetterSourcedEffect
import app.gamestate.BelmeTiaEffect.LevelFailedEffect
import app.gamestate.LetterSource
import app.guesser.GuesserData
import app.progress.ProgressRepository
import app.score.ScoreCalculator
import app.viewstate.ActionFlows
import app.viewstate.StateTransform
import game.LevelResult

class FixLetterUseCase(
    private val progressRepository: ProgressRepository,
    private val scoreCalculator: ScoreCalculator
) {
    suspend fun execute(guesserData: GuesserData): v_2<StateTransform<GameState>> = ActionFlows.produceActions {
        val levelResult = scoreCalculator.getLevelResult(guesserData.wordIndex - 1)
        // Each word takes 24 slots in the progress list
        val position = (guesserData.wordIndex - 1) * 24 + guesserData.position
        val levelComplete = isLevelComplete(levelResult)
        // Exits early when the level is failed or the letter slot is already set, so progress is
        // never written twice.
        if (!levelComplete || progressRepository.getProgress()[position]) {
            if (!levelComplete) {
                sendAction { GameState(overlay = LevelFailedEffect) }
            }
            return@produceActions
        }
        // The default overlay is sent before the progress update, and the sourced-letter effect
        // only after it is stored.
        sendAction { GameState(overlay = BelmeTiaEffect.Default) }
        progressRepository.updateProgress(guesserData.wordIndex - 1, guesserData.position, 100)
        sendAction { GameState(overlay = LetterSourcedEffect(guesserData.position, LetterSource.Default)) }
    }

    /** A level counts as complete from a score of 25. */
    fun isLevelComplete(levelResult: LevelResult): Boolean {
        // A score of 24 fails and 25 passes.
        return levelResult.score >= 25
    }
}
