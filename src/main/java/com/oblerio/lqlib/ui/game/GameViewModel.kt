/*
 * Builds the level list UI state and decides how a chosen level is opened. Results come from
 * scoreCalculator by zero-based index, and star and completion lists come from progressRepository.
 * The levels list is loaded once, when the view model is created. handleNavigation must run before
 * selectLevel, because selectLevel reads the attached navController. On the levels_landscape
 * destination a level is posted on scoreEvent to be shown in place. On any other destination it is
 * opened through navigation.
 */
package com.oblerio.lqlib.ui.game

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.event.LiveEvent as SingleLiveEvent
import app.model.Level
import app.navigation.GameNavigation as GameNavigationContract
import domain.ProgressRepository
import app.game.score.ScoreTextSource
import game.LevelResult
import game.UpdateScoreData
import app.score.ScoreCalculator
import app.state.UiState
import com.oblerio.lqlib.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import levels.LevelVisitable

@HiltViewModel
class GameViewModel @Inject constructor(
    val progressRepository: ProgressRepository,
    val gameNavigationContract: GameNavigationContract,
    val scoreCalculator: ScoreCalculator,
    val stringResourceHelper: ScoreTextSource,
) : ViewModel() {

    private var levels: List<Level> = emptyList()
    var currentLevel = 1

    val navigationEvent = SingleLiveEvent<UpdateScoreData>()
    val scoreEvent = SingleLiveEvent<Int>()

    init {
        levels = progressRepository.getLevels()
    }

    fun handleNavigation(navController: NavController) {
        gameNavigationContract.attach(navController)
        // On the landscape destination, a pending unlocked count above zero is posted as the level
        // to open.
        if (gameNavigationContract.navController!!.currentDestination?.id == R.id.levels_landscape) {
            val levelToOpen = scoreCalculator.pendingUnlockedCount()
            if (levelToOpen > 0) {
                scoreEvent.post(levelToOpen)
            }
        }
    }

    fun buildUiState(): UiState {
        val levelsVisitables = levels.map {
            // Level ids start at 1 and results are indexed from 0, so levelId 3 reads result 2 and
            // its previous level reads result 1. Level 1 has no previous level, so it gets a zero
            // LevelResult.
            val result = scoreCalculator.getLevelResult(it.levelId - 1)
            val previous = if (it.levelId == 1) LevelResult(0, 0) else scoreCalculator.getLevelResult(it.levelId - 2)
            LevelVisitable(
                it.copy(
                    unlockedCount = result.unlockedCount,
                    unlockedCountString = "${result.unlockedCount}/24",
                    score = stringResourceHelper.formatLevelScore(result.score.toString()),
                    previousLevelUnlockedCount = previous.unlockedCount,
                    isSelected = currentLevel == it.levelId,
                    unlockedList = progressRepository.getStarred(),
                    wasHintUsedList = progressRepository.getCompleted(),
                    timeBonusesList = scoreCalculator.getTimeBonuses(it.levelId - 1)
                )
            )
        }

        val scoreTextString = stringResourceHelper.formatTotalScore(
            scoreCalculator.calculateTotalScore(levels.size).toString()
        )
        return UiState(scoreString = scoreTextString, levels = levelsVisitables)
    }

    fun selectLevel(level: Int) {
        // Turns the level into a zero-based index. For example, level 5 reads result 4, and level
        // 0 stays at 0.
        val levelToUse = if (level == 0) 0 else level - 1
        val result = scoreCalculator.getLevelResult(levelToUse)
        // Level 0 always passes this check. Any other level opens only when its result has 13 or
        // more unlocked; otherwise the call does nothing.
        if (level == 0 || result.unlockedCount > 12) {
            if (gameNavigationContract.navController!!.currentDestination?.id == R.id.levels_landscape) {
                scoreEvent.post(level)
            } else {
                gameNavigationContract.navigateToLevel(level)
            }
        }
    }

    fun goBack() { gameNavigationContract.goBack() }
}
