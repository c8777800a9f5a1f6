/*
 * Runs one quiz level screen: it loads all levels once, tracks the selected level and its elapsed
 * time, and turns answer checks, tilt input, layout and orientation changes into view state and
 * posted events. A correct answer flows through onLevelCompleted, which saves progress, then
 * checkResults, which recomputes the score on ioContext and posts score, bonus and accomplishment
 * data. Both timers share one tick routine that adds a second to selectedLevelTime, saves it and
 * emits it as "mm:ss" on timeFlow. setSelectedLevel must be called before any method that indexes
 * levels[selectedLevel], since the index starts at -1.
 */
package com.oblerio.lqlib.ui.game.level

import android.content.res.Configuration
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import accomplishment.Accomplishments
import datasource.AccomplishmentDataSource
import app.analytics.LogoQuizAnalytics
import game.LetterBoardEffect
import app.event.LiveEvent
import app.model.Level
import app.navigation.LevelNavigation
import domain.ProgressRepository
import app.game.score.ScoreTextSource
import domain.SettingsSource
import app.score.ScoreCalculator
import app.sound.SoundManager
import app.state.Mode
import app.state.Orientation
import app.state.Reason
import app.state.ScreenType
import app.state.ViewState
import app.tilt.TiltPosition
import app.viewstate.ViewStateStore
import game.SpotlightEventData
import game.UpdateScoreData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

class LevelViewModel(
    private val ioContext: CoroutineContext,
    private val settingsRepository: SettingsSource,
    private val progressRepository: ProgressRepository,
    private val logoQuizAnalytics: LogoQuizAnalytics,
    private val levelNavigationContract: LevelNavigation,
    private val stringResourceHelper: ScoreTextSource,
    private val soundManager: SoundManager,
    private val accomplishmentsProvider: AccomplishmentDataSource,
    private val scoreCalculator: ScoreCalculator
) : ViewModel() {

    /**
     * Every setState call copies the current state, so fields not named in the copy keep their
     * previous values.
     */
    val viewState = ViewStateStore(initialState = ViewState(), ioContext = ioContext)
    var levels: List<Level> = emptyList()
    /**
     * Stays -1 until setSelectedLevel runs, and indexing levels with it before then throws.
     */
    private var selectedLevel: Int = -1
    /**
     * Elapsed level time in milliseconds, reloaded from the repository by buildLevelState and
     * advanced 1000 per timer tick.
     */
    private var selectedLevelTime: Long = 0
    private var levelTimer: Timer? = null
    private var secondaryTimer: Timer? = null
    val timeFlow = MutableSharedFlow<String>()
    val levelResultEvent = LiveEvent<UpdateScoreData>()
    val resultsEvent = LiveEvent<SpotlightEventData>()
    val tiltPositions = LiveEvent<Map<Int, TiltPosition>>()
    val bonusEvent = LiveEvent<Int>()
    /**
     * Kept in 0..23 by updateTilt; selectGuesserLevel stores its argument unchecked.
     */
    var currentPosition = -1
        private set

    init {
        levels = progressRepository.getLevels()
    }

    val isLandscape: Boolean
        get() = viewState.state.orientation == Orientation.LANDSCAPE

    private fun nextPosition(position: Int): Int {
        // Positions form a ring of 24, so 23 wraps to 0.
        return if (position == 23) 0 else position + 1
    }

    private fun previousPosition(position: Int): Int {
        // 0 wraps back to 23.
        return if (position == 0) 23 else position - 1
    }

    fun refreshResults() {
        checkResults()
    }


    fun updateTilt(startIndex: Int, activeIndex: Int, tiltX: Float, columns: Int) {
        val p = 3000f
        // For |tiltX| up to 1 the two weights add up to about 3000; tiltX = 0.25 gives 750 for the
        // active tile and 2250 for its neighbour.
        val affWeight = (abs(tiltX) * p).toInt()
        val negWeight = ((1 - abs(tiltX)) * p).toInt()

        currentPosition = activeIndex % 24
        // A positive tilt picks the next position; zero or negative picks the previous one.
        val adjacentIndex = if (tiltX > 0) nextPosition(currentPosition) else previousPosition(currentPosition)
        // With startIndex 10 and columns 4, a positive tilt gives 6 and a non-positive one gives 4
        // - 10 = -6.
        val offset = if (tiltX > 0) startIndex - columns else abs(columns) - startIndex

        val affTilt = TiltPosition(currentPosition, affWeight, columns)
        val negTilt = TiltPosition(adjacentIndex, negWeight, offset)

        // The two keys always differ, because the neighbour on a 24-position ring never equals the
        // active position.
        tiltPositions.post(mapOf(currentPosition to affTilt, adjacentIndex to negTilt))
    }

    fun onAnswerValidated(validatedAnswerEvent: LetterBoardEffect.AnswerCheckedEffect) {

        // Logged before branching, so both correct and wrong answers are recorded.
        logoQuizAnalytics.logAnswer(
            selectedLevel,
            validatedAnswerEvent.answerIndex,
            levels[selectedLevel].pictures[validatedAnswerEvent.answerIndex].acceptableTexts[0]
        )

        if (validatedAnswerEvent.isCorrect) {
            // Progress is saved before checkResults starts, so the asynchronous score calculation
            // reads the new starred flag and time.
            onLevelCompleted(validatedAnswerEvent.answerIndex)
            checkResults()
            // Both sounds play only while the setting is enabled.
            if (settingsRepository.isEnabled()) {
                soundManager.play(1)
            }
        } else {
            if (settingsRepository.isEnabled()) {
                soundManager.play(0)
            }
        }
    }


    fun openGallery() {
        levelNavigationContract.openGallery()
        // In gallery mode Back is hidden in landscape, and the screen is GAME only in portrait.
        viewState.setState(viewState.state.copy(
            mode = Mode.GALLERY,
            showBack = viewState.state.orientation != Orientation.LANDSCAPE,
            screen = if (viewState.state.orientation == Orientation.PORTRAIT) ScreenType.GAME else ScreenType.LEVEL,
            reason = Reason.CONFIGURATION
        ))
    }

    /* Event when the level is completed, save the time, stop the secondary timer, set the position as unlocked and completed and log the event*/
    private fun onLevelCompleted(position: Int) {
        progressRepository.setTime(selectedLevel, selectedLevelTime)
        stopSecondaryTimer()
        // Starred flags are a flat list of 24 per level, so level 2, position 5 is index 53.
        progressRepository.setStarred(selectedLevel * 24 + position, true)
        progressRepository.copyBestTime(selectedLevel, position)
        logoQuizAnalytics.logLevelCompleted(
            selectedLevel,
            position,
            levels[selectedLevel].pictures[position].acceptableTexts[0]
        )
    }

    fun onOrientationChanged(orientation: Int) {
        viewState.setState(viewState.state.copy(
            orientation = when (orientation) {
                // Every value other than portrait, undefined included, is treated as landscape.
                Configuration.ORIENTATION_PORTRAIT -> Orientation.PORTRAIT
                else -> Orientation.LANDSCAPE
            },
            showBack = (orientation != Configuration.ORIENTATION_UNDEFINED || viewState.state.mode != Mode.GALLERY),
            screen = (if (orientation == Configuration.ORIENTATION_PORTRAIT && viewState.state.mode == Mode.GALLERY) ScreenType.GAME else ScreenType.LEVEL),
            reason = Reason.CONFIGURATION
        ))
    }

    fun setSelectedLevel(levelIndex: Int) {
        selectedLevel = levelIndex
    }

    fun onLayoutMeasured(rect: Rect, rectLogo: Rect) {
        // While the tutorial is unseen, the spotlight is shown and the secondary timer is stopped
        // so intro time isn't counted.
        if (!progressRepository.isTutorialShown()) {
            resultsEvent.post(SpotlightEventData(isShow = true, letterBoardRect = rect, logoRect = rectLogo))
            stopSecondaryTimer()
        } else {
            startSecondaryTimer()
            resultsEvent.post(SpotlightEventData(isShow = false, letterBoardRect = rect, logoRect = rectLogo))
        }
    }

    fun markIntroSeen() {
        // The next onLayoutMeasured then takes the branch that starts the secondary timer.
        progressRepository.setTutorialShown(true)
    }

    fun startSecondaryTimer() {
        //start a secondary timer to keep track of the time spent in the level
        // While the level timer runs it already counts this time; both would count it twice.
        if (levelTimer != null) return
        // Cancels any earlier secondary timer so two tick tasks never add time at once.
        stopSecondaryTimer()
        secondaryTimer = Timer("LevelTimer", false)
        // The first tick runs with no delay, so 1000 ms is added as soon as the timer starts.
        secondaryTimer!!.schedule(
            0, 1000, createTimer()
        )
    }

    fun startLevelTimer() {
        //start the level timer
        stopSecondaryTimer()
        levelTimer = Timer("LevelTimer", false)
        levelTimer!!.schedule(
            0, 1000, createTimer()
        )
    }

    fun stopSecondaryTimer() {
        // The reference is kept; cancelling an already cancelled Timer has no effect.
        secondaryTimer?.cancel()
    }

    fun stopLevelTimer() {
        levelTimer?.cancel()
        // Clearing the reference lets startSecondaryTimer start again.
        levelTimer = null
    }


    fun navigateTo(navController: NavController) {
        levelNavigationContract.navigate(navController)
    }

    private fun buildUnlockFlags(unlockedCount: Int): Pair<BooleanArray, BooleanArray> {
        // One slot per level index, and only the selected level's slot can be set: 13 or more
        // unlocked sets firstQuartile, and exactly 24 sets both arrays.
        val firstQuartile = BooleanArray(40) { false }
        val allCompleted = BooleanArray(40) { false }

        if (unlockedCount > 12) {
            firstQuartile[selectedLevel] = true
        }
        if (unlockedCount == 24) {
            allCompleted[selectedLevel] = true
        }
        return firstQuartile to allCompleted
    }

    private fun buildMedalFlags(): BooleanArray {
        val medal = scoreCalculator.calculateMedal(levels.size)

        // Medal array has 40 positions (indices 0-39)
        val medalArray = BooleanArray(40) { false }

        // The medal value picks a slot by hundreds, so 300 sets index 3; values under 100 leave
        // every slot false.
        if (medal >= 100) {
            medalArray[medal / 100] = true
        }
        return medalArray
    }

    private fun checkResults() {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(ioContext) {
            //calculate the score and bonuses
            val levelResult = scoreCalculator.getLevelResult(selectedLevel)

            // post the unlocked count and score texts
            val unlockedCountText = "${levelResult.unlockedCount}/24"
            val scoreText = stringResourceHelper.formatLevelScore(levelResult.score.toString())
            levelResultEvent.post(UpdateScoreData(unlockedCountText, scoreText))

            //check for bonuses
            if (levelResult.unlockedCount == 24) {
                bonusEvent.post(24)
            } else if (levelResult.unlockedCount == 13) {
                bonusEvent.post(13)
            }

            //build the data for the accomplishments event
            val unlockFlags = buildUnlockFlags(levelResult.unlockedCount)
            val firstQuartile = unlockFlags.first
            val allCompleted = unlockFlags.second
            val tenCompleted = buildMedalFlags()
            val totalScore = scoreCalculator.calculateTotalScore(levels.size)

            // Submitted on every check, even when no flag is set.
            accomplishmentsProvider.submitAccomplishments(
                Accomplishments(
                    firstBlock = firstQuartile,
                    secondBlock = allCompleted,
                    thirdBlock = tenCompleted,
                    points = totalScore
                )
            )
        }
    }

    private fun createTimer(): (TimerTask.() -> Unit) {
        return {
            // Past the cap the level timer is cancelled and no more time is added, but the current
            // time is still emitted.
            if (selectedLevelTime > 1000000) { //milliseconds
                levelTimer?.cancel()
            } else {
                selectedLevelTime += 1000
                // Saved on every tick, so elapsed time persists even if the level is never
                // completed.
                progressRepository.setTime(selectedLevel, selectedLevelTime)
            }
            // Blocks the Timer thread until emit returns; with no collectors a default shared flow
            // returns at once.
            runBlocking {
                val df = SimpleDateFormat("mm:ss", Locale.getDefault())
                // UTC keeps the device's time-zone offset from shifting the formatted duration.
                df.timeZone = TimeZone.getTimeZone("UTC")
                // Formatting a duration as a UTC Date with "mm:ss" works for times under an hour, e.g.
                // 75,000 ms gives "01:15"; minutes wrap back to 00 after 59:59.
                val result = df.format(Date(selectedLevelTime))
                timeFlow.emit(result)
            }
        }
    }

    fun selectGuesserLevel(position: Int) {
        this.currentPosition = position
        levelNavigationContract.openGuesser(position)
        // Guesser mode always shows Back on the LEVEL screen, whatever the orientation.
        viewState.setState(viewState.state.copy(
            mode = Mode.GUESSER,
            showBack = true,
            screen = ScreenType.LEVEL,
            reason = Reason.CONFIGURATION
        ))
    }

    /**
     * Builds the selected level's state from repository data.
     */
    fun buildLevelState(): Level {
        val levelObject = levels[selectedLevel]
        val levelResult = scoreCalculator.getLevelResult(selectedLevel)
        val unlockedCount = levelResult.unlockedCount
        val score = levelResult.score
        // Reloads the saved time so the timers resume from it rather than from zero.
        selectedLevelTime = progressRepository.getTimes()[selectedLevel]
        // levelId counts from 1, so level 3 starts at flag index 48 and its slice covers 48 to 71.
        val start = (levelObject.levelId - 1) * 24
        return levelObject.copy(
            unlockedCount = unlockedCount,
            unlockedCountString = "$unlockedCount/24",
            score = stringResourceHelper.formatLevelScore(score.toString()),
            unlockedList = progressRepository.getStarred().slice(start until start + 24),
            wasHintUsedList = progressRepository.getCompleted().slice(start until start + 24),
            timeBonusesList = scoreCalculator.getTimeBonuses(selectedLevel),
            levelTime = selectedLevelTime
        )
    }


}
