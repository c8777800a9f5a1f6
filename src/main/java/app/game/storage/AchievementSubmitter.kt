/*
 * Forwards a player's accomplishments to the games services. Each set flag in three boolean blocks
 * unlocks the achievement id found at the matching position of the score text source, and the
 * point total goes to one leaderboard. Nothing is sent until bindClients has stored both clients.
 */
package app.game.storage

import accomplishment.Accomplishments
import android.content.SharedPreferences
import datasource.AccomplishmentDataSource
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.LeaderboardsClient
import app.game.score.ScoreTextSource

class AchievementSubmitter(
    private val accomplishmentPreferences: SharedPreferences,
    private val stringResourceHelper: ScoreTextSource,
) : AccomplishmentDataSource {
    /**
     * Stays null until bindClients runs, and the safe calls below skip every unlock while it is
     * null.
     */
    private var achievementsClient: AchievementsClient? = null
    private var leaderboardsClient: LeaderboardsClient? = null

    override fun submitAccomplishments(accomplishments: Accomplishments) {
        // Achievement ids are laid out as three consecutive blocks: 0-31, 32-63 and 64-69
        for (i in 0..31) {
            if (accomplishments.firstBlock[i]) {
                achievementsClient?.unlock(stringResourceHelper.achievementTexts()[i])
            }
            if (accomplishments.secondBlock[i]) {
                // The second block is offset by 32, so secondBlock[3] unlocks
                // achievementTexts()[35]. This needs 32 entries in each of the first two blocks
                // and at least 70 texts.
                achievementsClient?.unlock(stringResourceHelper.achievementTexts()[i + 32])
            }
        }
        for (i in 0..5) {
            if (accomplishments.thirdBlock[i]) {
                achievementsClient?.unlock(stringResourceHelper.achievementTexts()[i + 64])
            }
        }
        // Points are widened to Long because submitScore takes a long score.
        leaderboardsClient?.submitScore(
            stringResourceHelper.leaderboardTotalLabel(), accomplishments.points.toLong()
        )
    }

    override fun bindClients(achievementsClient: AchievementsClient, leaderboardsClient: LeaderboardsClient) {
        this.achievementsClient = achievementsClient
        this.leaderboardsClient = leaderboardsClient
    }

}
