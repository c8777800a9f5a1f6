// Stand-in for Play Games' com.google.android.gms.games.Games (play-services-games cannot be had
// here). e is the games scope under the shrunk name MainActivity uses. The clients are kept per
// account in this process, so what a client recorded is there again at the next sign-in.
package com.google.android.gms.games

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

object Games {
    @JvmField
    val e = Scope("https://www.googleapis.com/auth/games_lite")

    private val achievementsClients = HashMap<String, AchievementsClient>()
    private val leaderboardsClients = HashMap<String, LeaderboardsClient>()

    @JvmStatic
    fun getAchievementsClient(activity: Activity, account: GoogleSignInAccount): AchievementsClient =
        synchronized(achievementsClients) {
            achievementsClients.getOrPut(account.id) { AchievementsClient(account) }
        }

    @JvmStatic
    fun getLeaderboardsClient(activity: Activity, account: GoogleSignInAccount): LeaderboardsClient =
        synchronized(leaderboardsClients) {
            leaderboardsClients.getOrPut(account.id) { LeaderboardsClient(account) }
        }
}
