package app.game.storage

import accomplishment.Accomplishments
import android.content.SharedPreferences
import datasource.AccomplishmentDataSource
import app.playerdata.a_2
import app.playerdata.h_2
import resource.ScoreTextSource

class AchievementSubmitter(
    private val accomplishmentPreferences: SharedPreferences,
    private val stringResourceHelper: ScoreTextSource,
) : AccomplishmentDataSource {
    /**
     * Both stay null until bindClients runs; until then, submitAccomplishments calls nothing on
     * them.
     */
    private var achievementsClient: a_2? = null
    private var leaderboardsClient: h_2? = null

    /**
     * Each set flag maps to the achievement id at its block offset: secondBlock[3] uses id index
     * 35 and thirdBlock[2] uses index 66.
     */
    override fun submitAccomplishments(accomplishments: Accomplishments) {
        // Achievement ids are laid out as three consecutive blocks: 0-31, 32-63 and 64-69
        for (i in 0..31) {
            if (accomplishments.firstBlock[i]) {
                achievementsClient?.e(stringResourceHelper.getAchievementIds()[i])
            }
            if (accomplishments.secondBlock[i]) {
                achievementsClient?.e(stringResourceHelper.getAchievementIds()[i + 32])
            }
        }
        for (i in 0..5) {
            if (accomplishments.thirdBlock[i]) {
                achievementsClient?.e(stringResourceHelper.getAchievementIds()[i + 64])
            }
        }
        leaderboardsClient?.b(
            stringResourceHelper.getLeaderboardId(), accomplishments.points
        )
    }

    override fun bindClients(achievementsClient: a_2, leaderboardsClient: h_2) {
        this.achievementsClient = achievementsClient
        this.leaderboardsClient = leaderboardsClient
    }

}
