/*
 * Hosts the navigation graph and connects the quiz to Play Games sign-in. onCreate locks the
 * orientation, inflates the layout, builds the sign-in client and subscribes to the view model's
 * events, and onResume then tries a silent sign-in. Any successful sign-in, silent or interactive,
 * goes through onSignedIn: it creates the achievements and leaderboards clients, switches
 * MainFragment to its sign-out control and passes the clients to the view model. A failure or a
 * sign-out clears both clients and shows the Play Games control. Leaderboard and achievement
 * requests read those nullable clients, so they do nothing while signed out.
 */
package com.oblerio.lqlib.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import base.BaseActivity
import com.oblerio.lqlib.R
import com.oblerio.lqlib.ui.main.MainFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.Games
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.gms.tasks.Task
import tracking.ActivityTracker
import app.viewbinding.FragmentHostBinding

class MainActivity : BaseActivity() {

    /**
     * Set in onCreate, then used for silent sign-in, the sign-in intent and sign-out.
     */
    private var signInClient: GoogleSignInClient? = null
    /**
     * Non-null only between onSignedIn and the next onSignedOut; the request handlers read both
     * clients through safe calls.
     */
    private var achievementsClient: AchievementsClient? = null
    private var leaderboardsClient: LeaderboardsClient? = null
    /**
     * Records which orientation lockOrientation chose.
     */
    private var orientation = 0

    /**
     * NONE skips locking, because the binding is first touched on the main thread in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHostBinding.inflate(layoutInflater)
    }
    val viewModel: LogoQuizViewModel by viewModels()

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSignInResult(result)
    }

    /**
     * Handles the interactive sign-in screen's result. On RESULT_OK the account is taken from the
     * returned intent, and getResult rethrows an ApiException when the intent carries a failure.
     * Any thrown error, or a result other than OK, is only logged, and the client fields stay as
     * they were.
     */
    private fun onSignInResult(result: ActivityResult)
    {
        var error: Throwable? = null
        if (result.resultCode == RESULT_OK)
        {
            try
            {
                val signedInAccount = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                onSignedIn(signedInAccount)
            }
            catch (t: Throwable)
            {
                error = t
            }
        }
        else
            error = Exception("Something went wrong")

        if (error != null)
        {
            Log.d("logCatText: onCreate", error.message.toString())
        }
    }

    /**
     * Completion of the silent sign-in. Any failure, such as no earlier account, is treated as
     * signed out, so MainFragment shows the Play Games control.
     */
    private fun onSignInComplete(task: Task<GoogleSignInAccount>)
    {
        if (task.isSuccessful)
        {
            val signedInAccount = task.result
            onSignedIn(signedInAccount)
        }
        else
        {
            onSignedOut()
        }
    }

    /**
     * Asks the client for the achievements screen intent, which arrives asynchronously. With no
     * client, the safe-call chain yields null and nothing happens. Otherwise the intent is
     * launched through the launcher registered in onCreate, or on failure an error dialog is
     * shown.
     */
    private fun onAchievementsRequested(achievementsContract: ActivityResultLauncher<Intent>, unit: Unit)
    {

        achievementsClient?.achievementsIntent?.addOnSuccessListener {
            intent -> launchAchievementsIntent(achievementsContract, intent) }
            ?.addOnFailureListener {
                    ex -> showAchievementsError(ex)
            }
    }

    private fun launchAchievementsIntent(achievementsContract: ActivityResultLauncher<Intent>, intent: Intent)
    {
        achievementsContract.launch(intent)
    }

    private fun showAchievementsError(ex: Exception)
    {
        val message = getString(R.string.leaderboards_exception)
        showErrorDialog(ex, message)
    }

    private fun launchSignIn(unit: Unit) {
        signInLauncher.launch(signInClient?.signInIntent)
    }

    /**
     * Clears the local state at once instead of waiting for the sign-out task to finish.
     */
    private fun handleSignOut(unit: Unit) {
        signInClient?.signOut()
        onSignedOut()
    }

    private fun onAchievementsResult(result: ActivityResult)
    {
    }

    private fun onLeaderboardsResult(result: ActivityResult)
    {
    }

    /**
     * Same flow as onAchievementsRequested, but for the screen listing all leaderboards.
     */
    private fun onLeaderboardsRequested(leaderboardsContract: ActivityResultLauncher<Intent>, unit: Unit)
    {
        leaderboardsClient?.allLeaderboardsIntent?.addOnSuccessListener {
            intent -> launchLeaderboardsIntent(leaderboardsContract, intent) }
            ?.addOnFailureListener {
                    ex -> showLeaderboardsError(ex)
            }
    }

    private fun launchLeaderboardsIntent(leaderboardsContract: ActivityResultLauncher<Intent>, intent: Intent)
    {
        leaderboardsContract.launch(intent)
    }

    private fun showLeaderboardsError(ex: Exception) {
        val message = getString(R.string.leaderboards_exception)
        showErrorDialog(ex, message)
    }

    /**
     * Runs on every resume. The activity-scoped listener is removed when the activity stops, so a
     * late result is not delivered to a stopped activity.
     */
    private fun checkSilentSignIn() {
        if (signInClient != null) {
            val task = signInClient!!.silentSignIn()
            task?.addOnCompleteListener(this) { task -> onSignInComplete(task) }
        }
    }

    private fun onSignedOut() {
        achievementsClient = null
        leaderboardsClient = null

        // Expects the nav host to contain at least one child fragment. The safe cast yields null
        // when the first child is not a MainFragment, and then the control update is skipped.
        val navFragment =  supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0] as? MainFragment
        navFragment?.showPlayGames()
    }

    private fun onSignedIn(signedInAccount: GoogleSignInAccount) {
        achievementsClient = Games.getAchievementsClient(this, signedInAccount)
        leaderboardsClient = Games.getLeaderboardsClient(this, signedInAccount)
        val navFragment =  supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0] as? MainFragment
        navFragment?.showSignOut()
        // Both clients were assigned just above, so the non-null assertions hold here.
        viewModel.onClientsReady(achievementsClient!!, leaderboardsClient!!)
    }

    private fun showErrorDialog(e: Exception, message: String) {
        val apiException = e as? ApiException
        // Only an ApiException carries a status code. Any other exception is reported with 0, so a
        // plain Exception formats status_error with the message, 0 and the exception text.
        val statusCode = apiException?.statusCode ?: 0

        val error = getString(R.string.status_error, message, statusCode, e)

        AlertDialog.Builder(this)
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lockOrientation()
        setContentView(binding.root)

        signInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.C)
                .d(Games.e)
                .build()
        )

        viewModel.signInEventObservable.observe { unit -> launchSignIn(unit) }
        viewModel.signOutEventObservable.observe { unit -> handleSignOut(unit) }

        // Both launchers are registered during onCreate, before the activity starts, and each is
        // captured by its observer lambda.
        val leaderboardsContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result -> onLeaderboardsResult(result) }
        viewModel.leaderboardEventObservable.observe { unit -> onLeaderboardsRequested(leaderboardsContract, unit) }

        val achievementsContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result -> onAchievementsResult(result) }
        viewModel.achievementsEventObservable.observe { unit -> onAchievementsRequested(achievementsContract, unit) }

        ActivityTracker.track(this)
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has set the content view that contains nav_host_fragment. The view
        // model forwards this controller to its navigation contract.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        viewModel.setupNavigation(navController)
    }

    public override fun onResume() {
        super.onResume()
        checkSilentSignIn()
    }

    // Locks the screen to portrait or landscape when the device configuration asks for it
    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockOrientation() {
        // portrait_only is checked first, so if both flags are true the screen locks to portrait.
        // When neither flag is set, the user may rotate freely and orientation takes the current
        // configuration's value.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            orientation = Configuration.ORIENTATION_PORTRAIT
        } else if (resources.getBoolean(R.bool.landscape_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            orientation = Configuration.ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            orientation = resources.configuration.orientation
        }
    }
}
