/*
 * Holds the quiz's level list and the main screen's actions. At construction it loads the levels
 * from the progress repository, then runs a one-time data migration keyed on a number kept in the
 * settings source. Navigation methods forward to the navigation contract. Sign-in, sign-out,
 * leaderboard and achievement requests only fire LiveEvents, which the hosting activity observes
 * and handles. Once the activity has signed-in Games clients, it passes them back through
 * onClientsReady to the accomplishment data source.
 */
package com.oblerio.lqlib.ui

import datasource.AccomplishmentDataSource as AccomplishmentsProvider
import app.analytics.LogoQuizAnalytics
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.LeaderboardsClient
import app.event.LiveEvent
import app.model.Level
import app.navigation.LogoQuizNavigation as LogoQuizNavigationContract
import domain.ProgressRepository
import domain.SettingsSource

class LogoQuizViewModel(
    val progressRepository: ProgressRepository,
    val settingsRepository: SettingsSource,
    private val logoQuizNavigationContract: LogoQuizNavigationContract,
    private val accomplishmentsProvider: AccomplishmentsProvider,
    private val logoQuizAnalytics: LogoQuizAnalytics
) : ViewModel() {

    /**
     * Filled once in init from the repository, before checkMigrations runs; nothing here reloads
     * it afterward.
     */
    var levels: List<Level> = emptyList()
    /**
     * Each event is kept private and exposed through a getter-only property, so observers
     * subscribe to the same LiveEvent instance that the matching method fires.
     */
    private val signInEvent = LiveEvent<Unit>()
    val signInEventObservable: LiveEvent<Unit>
        get() = signInEvent
    private val signOutEvent = LiveEvent<Unit>()
    val signOutEventObservable: LiveEvent<Unit>
        get() = signOutEvent
    private val leaderboardEvent = LiveEvent<Unit>()
    val leaderboardEventObservable: LiveEvent<Unit>
        get() = leaderboardEvent
    private val achievementsEvent = LiveEvent<Unit>()
    val achievementsEventObservable: LiveEvent<Unit>
        get() = achievementsEvent

    init {
        levels = progressRepository.getLevels()
        checkMigrations()
    }

    // migrate data
    private fun checkMigrations() {
        val dataMigrationVer = 3
        // getLastLevel serves here as the stored data version, and setLastLevel records the new
        // one.
        val dataVersion = settingsRepository.getLastLevel()
        if (dataVersion < dataMigrationVer) {
            // The marker is raised to 3 before the resets run, so a later launch skips the resets
            // entirely.
            settingsRepository.setLastLevel(3)
            applyMigrations(dataVersion)
        }
    }

    /**
     * The checks run one after another rather than as else-if, so they add up: a stored version of
     * 1 runs the below-3 and below-2 batches but not the below-1 one, while 0 runs all three. Each
     * batch calls resetLevel with the fixed pairs listed.
     */
    private fun applyMigrations(dataVersion: Int) {
        if (dataVersion < 3) {
            progressRepository.resetLevel(30, 23)
        }
        if (dataVersion < 2) {
            progressRepository.resetLevel(3, 5)
            progressRepository.resetLevel(4, 10)
            progressRepository.resetLevel(7, 4)
            progressRepository.resetLevel(9, 3)
            progressRepository.resetLevel(9, 6)
            progressRepository.resetLevel(10, 6)
            progressRepository.resetLevel(11, 18)
            progressRepository.resetLevel(12, 2)
            progressRepository.resetLevel(12, 3)
            progressRepository.resetLevel(14, 0)
            progressRepository.resetLevel(14, 14)
            progressRepository.resetLevel(15, 0)
            progressRepository.resetLevel(15, 1)
            progressRepository.resetLevel(15, 7)
            progressRepository.resetLevel(15, 10)
            progressRepository.resetLevel(15, 12)
            progressRepository.resetLevel(15, 17)
            progressRepository.resetLevel(15, 19)
            progressRepository.resetLevel(15, 23)
            progressRepository.resetLevel(17, 14)
            progressRepository.resetLevel(17, 17)
            progressRepository.resetLevel(17, 20)
            progressRepository.resetLevel(18, 12)
            progressRepository.resetLevel(20, 0)
            progressRepository.resetLevel(21, 13)
            progressRepository.resetLevel(22, 21)
            progressRepository.resetLevel(24, 22)
        }
        if (dataVersion < 1) {
            progressRepository.resetLevel(26, 11)
        }
    }

    /**
     * MainActivity.onPostCreate calls this, and it hands the controller to the same contract that
     * the other navigation methods forward to.
     */
    fun setupNavigation(navController: NavController)
    {
        logoQuizNavigationContract.setupNavigation(navController)
    }

    fun startGame()
    {
        logoQuizNavigationContract.startGame()
    }

    fun handleMenuClick()
    {
        logoQuizNavigationContract.navigateUp()
    }

    fun openSettings()
    {
        logoQuizNavigationContract.openSettings()
    }

    fun openHelp()
    {
        logoQuizNavigationContract.openHelp()
    }

    fun openAbout()
    {
        logoQuizNavigationContract.openAbout()
    }

    fun openLeaderboards()
    {
        logoQuizNavigationContract.openLeaderboards()
    }

    fun signIn()
    {
        signInEvent.fire()
    }

    fun signOut() {
        signOutEvent.fire()
    }

    fun showLeaderboard() {
        // The action text goes to analytics before the event fires, so it is logged even when the
        // activity has no signed-in client and opens nothing.
        logoQuizAnalytics.onText("Leaderboard")
        leaderboardEvent.fire()
    }

    fun showAchievements() {
        logoQuizAnalytics.onText("Achievements")
        achievementsEvent.fire()
    }

    fun onClientsReady(
        achievementsClient: AchievementsClient,
        leaderboardsClient: LeaderboardsClient
    ) {
        // MainActivity.onSignedIn calls this after every successful sign-in, including silent
        // sign-in on each resume, so the data source may be rebound many times.
        accomplishmentsProvider.bindClients(achievementsClient, leaderboardsClient)
    }
}
