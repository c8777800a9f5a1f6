package app.score

import app.game.storage.GameStateStore
import app.module.ContextModule
import app.module.ProvideLevelsXMLDataSourceFactory
import app.module.ProvideProgressDataProviderFactory
import app.module.ProvideProgressPreferencesFactory
import app.module.ProvideProgressRepositoryFactory
import domain.ProgressRepository
import game.LevelResult
import game.calculateTimeBonus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Level score, opening rule and time bonus over the real repository and store, built as the app's
 * provider factories build them.
 */
@RunWith(RobolectricTestRunner::class)
class ScoreRulesTest {

    private val module = ContextModule()
    private val context = RuntimeEnvironment.getApplication()
    private val levels = ProvideLevelsXMLDataSourceFactory.provideLevelsXMLDataSource(module, context)
    /**
     * Every repository and store made here shares these preferences, so each one reads what
     * earlier ones wrote.
     */
    private val preferences = ProvideProgressPreferencesFactory.provideProgressPreferences(module, context)

    /** A fresh repository reads what earlier ones stored. */
    private fun repository(): ProgressRepository = ProvideProgressRepositoryFactory.provideProgressRepository(
        module, ProvideProgressDataProviderFactory.provideProgressDataProvider(module, preferences, levels), levels
    )

    @Test
    fun levelScoreIsSolvedTimeBonusesLessHelpsAndHints() {
        val progress = repository()
        progress.setStarred(0, true) // level 1: not part of level 2's score
        progress.setStarred(24, true) // level 2, picture 0: no time stored, 25
        progress.setStarred(25, true)
        // The time is set for level index 1 and then copied to one picture. 350000 gives 25 -
        // (350000 - 300000) / 25000 = 23.
        progress.setTime(1, 350000)
        progress.copyBestTime(1, 1) // 23
        // 900000 would still give a bonus of 1, but picture 2 of level 2 is not starred, so it
        // counts 0.
        progress.setTime(1, 900000)
        progress.copyBestTime(1, 2) // not solved: no bonus
        progress.setCompleted(25, true) // hint used: -25
        progress.addCoins(1, 3, 10) // help score: -10

        // A fresh repository reads back, through the shared preferences, everything written
        // through progress.
        val calculator = ScoreCalculator(repository())
        // Level index 1 is reported as level 2. Its score is 25 + 23 - 25 - 10 = 13.
        assertEquals(LevelResult(2, 25 + 23 - 25 - 10), calculator.getLevelResult(1))
        assertEquals(listOf(25, 23, 0, 0), calculator.getTimeBonuses(1).take(4))
        assertEquals(3, calculator.calculateMedal(33))
    }

    @Test
    fun nextLevelOpensFromThirteenSolvedUpToTheLastPlayable() {
        val progress = repository()
        val calculator = ScoreCalculator(progress)
        // Twelve starred pictures of level 1 open nothing, and the thirteenth opens one level.
        for (i in 0 until 12) progress.setStarred(i, true)
        assertEquals(0, calculator.pendingUnlockedCount())
        progress.setStarred(12, true)
        assertEquals(1, calculator.pendingUnlockedCount())

        // Every picture of all 33 levels is unlocked: 33 * 24 = 792 entries.
        GameStateStore(preferences, 33).setUnlocked(List(33 * 24) { true })
        // The last of the 33 levels is not playable: index 31 is the last that opens.
        assertEquals(31, ScoreCalculator(repository()).pendingUnlockedCount())
    }

    @Test
    fun timeBonusStepsDownEvery25000AfterThe300000Mark() {
        // 324999 is 24999 past the mark, less than one step. 925000 is 25 full steps past it,
        // which takes the bonus to 0.
        assertEquals(25, 299999L.calculateTimeBonus())
        assertEquals(25, 324999L.calculateTimeBonus())
        assertEquals(24, 325000L.calculateTimeBonus())
        assertEquals(1, 924999L.calculateTimeBonus())
        assertEquals(0, 925000L.calculateTimeBonus())
    }
}
