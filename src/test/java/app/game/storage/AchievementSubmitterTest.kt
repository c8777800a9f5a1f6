/*
 * Checks what AchievementSubmitter sends through the Play Games achievements and leaderboards
 * clients. Each test builds an Accomplishments with one raised flag in each of its three 40-entry
 * blocks and a points total. It then reads the unlocked ids and submitted scores back from the
 * clients themselves. Clients must be bound before submitAccomplishments for anything to arrive.
 */
package app.game.storage

import accomplishment.Accomplishments
import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.games.Games
import com.oblerio.lqlib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which achievement ids and leaderboard score the submitter sends for the three flag blocks. */
@RunWith(RobolectricTestRunner::class)
class AchievementSubmitterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val submitter = AchievementSubmitter(
        context.getSharedPreferences("accomplishments", 0), ScoreTexts(context)
    )
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    // The stand-in keeps clients per account for the whole process: one account per test.
    private fun clients(id: String) = GoogleSignInAccount(id, null).let {
        // Both clients come from the same account, and returning them as a pair lets each test
        // destructure them and later inspect what each received.
        Games.getAchievementsClient(activity, it) to Games.getLeaderboardsClient(activity, it)
    }

    /**
     * Each block gets exactly one true flag, at the given index; every other entry stays false.
     */
    private fun accomplishments(first: Int, second: Int, third: Int, points: Int) = Accomplishments(
        BooleanArray(40).also { it[first] = true },
        BooleanArray(40).also { it[second] = true },
        BooleanArray(40).also { it[third] = true },
        points
    )

    @Test
    fun eachBlockUnlocksTheIdAtItsOffsetAndThePointsGoToTheTotalLeaderboard() {
        val (achievements, leaderboards) = clients("h2b-bound")
        submitter.bindClients(achievements, leaderboards)
        // Index 0 of the first block, 3 of the second and 2 of the third yield the three ids
        // below, and the 480 points reach the total leaderboard as a Long.
        submitter.submitAccomplishments(accomplishments(0, 3, 2, 480))
        assertEquals(
            setOf(R.string.achievement_level1, R.string.achievement_level4complete, R.string.achievement_redcoat)
                .map { context.getString(it) }.toSet(),
            achievements.unlockedAchievements
        )
        assertEquals(mapOf(context.getString(R.string.leaderboard_total) to 480L), leaderboards.submittedScores)
    }

    @Test
    fun withoutClientsNothingIsSubmittedOrKeptForLater() {
        val (achievements, leaderboards) = clients("h2b-unbound")
        // Submitting first and binding afterwards shows that an unbound submission is dropped, not
        // replayed when clients arrive.
        submitter.submitAccomplishments(accomplishments(5, 6, 1, 900))
        submitter.bindClients(achievements, leaderboards)
        assertEquals(emptySet<String>(), achievements.unlockedAchievements)
        assertEquals(emptyMap<String, Long>(), leaderboards.submittedScores)
    }
}
