// Stand-in for Play Games' com.google.android.gms.games.LeaderboardsClient (play-services-games
// cannot be had here). submitScore records the best score per leaderboard id; the leaderboards
// screen intent is given while the client's account is the one signed in, else the task fails with
// SIGN_IN_REQUIRED.
package com.google.android.gms.games

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LeaderboardsClient internal constructor(val account: GoogleSignInAccount) {

    private val scores = LinkedHashMap<String, Long>()

    /** The best score submitted per leaderboard id. */
    val submittedScores: Map<String, Long>
        get() = synchronized(scores) { LinkedHashMap(scores) }

    val allLeaderboardsIntent: Task<Intent>
        get() = if (GoogleSignIn.signedInAccount?.id == account.id) {
            Tasks.forResult(Intent(ACTION_VIEW_LEADERBOARDS))
        } else {
            Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        }

    fun submitScore(leaderboardId: String, score: Long) {
        synchronized(scores) {
            val best = scores[leaderboardId]
            // Here a higher score always wins, but a real Play Games leaderboard may be set to
            // rank lower scores first.
            if (best == null || score > best) scores[leaderboardId] = score
        }
    }

    companion object {
        const val ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS"
    }
}
