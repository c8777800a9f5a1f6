/*
 * Contract for submitting accomplishments and for handing the implementation the Play Games
 * achievements and leaderboards clients.
 */
package datasource

import accomplishment.Accomplishments
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.LeaderboardsClient

interface AccomplishmentDataSource {
    fun submitAccomplishments(accomplishments: Accomplishments)
    fun bindClients(achievementsClient: AchievementsClient, leaderboardsClient: LeaderboardsClient)
}
