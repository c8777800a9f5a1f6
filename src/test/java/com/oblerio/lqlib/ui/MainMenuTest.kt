/*
 * Launches MainActivity under Robolectric and drives its menu buttons. The tests check which
 * buttons show, which activities start for a result, which dialog appears, what the first start
 * migrates and which screen views Firebase Analytics records. Every interaction goes through
 * launch or click, each of which drains the main looper afterwards so posted work finishes before
 * the assertions. signIn completes sign-in by hand: it clicks flagAnswerOne, takes the sign-in
 * request that click started and feeds back a successful result carrying account. Tests that need
 * the games clients call signIn first.
 */
package com.oblerio.lqlib.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.Games
import com.google.android.gms.games.LeaderboardsClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblerio.lqlib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The main menu through the running app: buttons, sign-in and sign-out, the games clients' screens,
 * the first start's migrations and the logged screen views.
 */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    private val account = GoogleSignInAccount("player-1", "player@example.com")

    @Before
    fun signedOut() {
        // The stand-in keeps the signed-in account for the whole process, so each test starts
        // signed out.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        GoogleSignIn.getClient(activity, GoogleSignInOptions.C).signOut()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /**
     * Fails with a NullPointerException when the current layout lacks the view.
     */
    private fun MainActivity.button(id: Int): View = findViewById(id)!!

    private fun MainActivity.click(id: Int) {
        button(id).performClick()
        idle()
    }

    private fun signIn(activity: MainActivity) {
        activity.click(R.id.flagAnswerOne)
        val request = shadowOf(activity).nextStartedActivityForResult
        // The click must have started the sign-in intent for a result; anything else fails here.
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.action)
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account)
        )
        idle()
    }

    @Test
    fun leftMainMenuStopsListeningToItsButtons() {
        val activity = launch().get()
        val start = activity.button(R.id.flagAnswerThree)
        activity.click(R.id.flagAnswerThree)
        // Leaving the menu must take the listener off the very view that was clicked, held from
        // before the click.
        assertFalse(start.hasOnClickListeners())
    }

    @Test
    fun signInShowsSignOut() {
        val activity = launch().get()
        signIn(activity)
        assertEquals(View.VISIBLE, activity.button(R.id.flagAnswerTwo).visibility)
        // flagAnswerOne goes INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.button(R.id.flagAnswerOne).visibility)
    }

    @Test
    fun signOutShowsPlayGamesAgainAndLasts() {
        val controller = launch()
        val activity = controller.get()
        signIn(activity)
        activity.click(R.id.flagAnswerTwo)
        assertEquals(View.VISIBLE, activity.button(R.id.flagAnswerOne).visibility)
        assertEquals(View.GONE, activity.button(R.id.flagAnswerTwo).visibility)

        // Leaving and coming back, or starting again, keeps the player signed out.
        controller.pause().resume()
        idle()
        assertEquals(View.VISIBLE, activity.button(R.id.flagAnswerOne).visibility)
        assertEquals(View.GONE, activity.button(R.id.flagAnswerTwo).visibility)
        val again = launch().get()
        assertEquals(View.VISIBLE, again.button(R.id.flagAnswerOne).visibility)
        assertEquals(View.GONE, again.button(R.id.flagAnswerTwo).visibility)
        // With nobody signed in, flagAnswerFive on the fresh activity starts nothing for a result.
        again.click(R.id.flagAnswerFive)
        assertNull(shadowOf(again).nextStartedActivityForResult)
    }

    @Test
    fun resumeSignsInSilentlyWithTheAccountSignedInBefore() {
        val first = launch()
        signIn(first.get())
        // The first activity is torn down fully, so the second launch can only learn of the
        // account from the sign-in kept across activities.
        first.pause().stop().destroy()

        val activity = launch().get()
        assertEquals(View.VISIBLE, activity.button(R.id.flagAnswerTwo).visibility)
        assertEquals(View.INVISIBLE, activity.button(R.id.flagAnswerOne).visibility)
    }

    @Test
    fun achievementsAndLeaderboardOpenTheClientsScreensWhenSignedIn() {
        val activity = launch().get()
        signIn(activity)
        activity.click(R.id.flagAnswerFive)
        // flagAnswerFive opens the achievements screen and flagAnswerSix the leaderboards, each
        // started for a result.
        assertEquals(AchievementsClient.ACTION_VIEW_ACHIEVEMENTS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        activity.click(R.id.flagAnswerSix)
        assertEquals(LeaderboardsClient.ACTION_VIEW_LEADERBOARDS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun achievementsAndLeaderboardDoNothingWhenSignedOut() {
        val activity = launch().get()
        activity.click(R.id.flagAnswerFive)
        activity.click(R.id.flagAnswerSix)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // No dialog either: while signed out, both clicks are ignored rather than reported as
        // errors.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun failingClientShowsTheErrorDialogWithItsStatusCode() {
        val activity = launch().get()
        signIn(activity)
        // Signed out elsewhere: the activity still holds the clients, which now fail.
        GoogleSignIn.getClient(activity, GoogleSignInOptions.C).signOut()
        // The held client's call fails, and the dialog text joins the leaderboards_exception
        // string with the failure's status code.
        activity.click(R.id.flagAnswerFive)

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith(activity.getString(R.string.leaderboards_exception)))
        assertTrue(message, message.contains("status 4"))
        // On failure nothing is started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun firstStartStoresDataVersion3AndLaterStartsDoNotResetAgain() {
        val activity = launch().get()
        assertEquals(3, activity.viewModel.settingsRepository.getLastLevel())
        val progress = activity.viewModel.progressRepository
        // Flat index 30 * 24 + 23 = 743 is picture 23 of level index 30, at 24 pictures per level.
        progress.setCode(30 * 24 + 23, "SAVED")
        // A relaunch with data version 3 already stored leaves the saved code alone.
        launch().get()
        assertEquals("SAVED", progress.getCodes()[30 * 24 + 23])

        // Data of an older version gets the listed pictures reset.
        activity.viewModel.settingsRepository.setLastLevel(2)
        val again = launch().get()
        assertEquals(3, again.viewModel.settingsRepository.getLastLevel())
        // progress still belongs to the first activity, so this check needs it to see what the
        // later launch wrote to storage.
        assertEquals("", progress.getCodes()[30 * 24 + 23])
    }

    @Test
    fun screenViewsAreLogged() {
        val activity = launch().get()
        signIn(activity)
        activity.click(R.id.flagAnswerSix)
        activity.click(R.id.flagAnswerFive)
        val screens = FirebaseAnalytics.getInstance(activity).loggedEvents
            .filter { it.name == "screen_view" }
            .map { it.params!!.getString("screen_name") }
        // Exactly two screen views, in click order, so launch and sign-in log none.
        assertEquals(listOf("Leaderboard", "Achievements"), screens)
        assertFalse(screens.contains(null))
    }
}
