// Stand-in for Play Games' com.google.android.gms.games.AchievementsClient (play-services-games
// cannot be had here). unlock records the achievement id; the achievements screen intent is given
// while the client's account is the one signed in, else the task fails with SIGN_IN_REQUIRED.
package com.google.android.gms.games

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AchievementsClient internal constructor(val account: GoogleSignInAccount) {

    private val unlocked = LinkedHashSet<String>()

    /** The ids unlocked through this client, in the order of their first unlock. */
    val unlockedAchievements: Set<String>
        get() = synchronized(unlocked) { LinkedHashSet(unlocked) }

    val achievementsIntent: Task<Intent>
        get() = if (GoogleSignIn.signedInAccount?.id == account.id) {
            Tasks.forResult(Intent(ACTION_VIEW_ACHIEVEMENTS))
        } else {
            Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        }

    /**
     * This only records the unlock in this process, while the real client sends it to Play Games.
     */
    fun unlock(id: String) {
        synchronized(unlocked) { unlocked.add(id) }
    }

    companion object {
        const val ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS"
    }
}
