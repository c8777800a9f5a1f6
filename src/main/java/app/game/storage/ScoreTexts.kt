/*
 * Supplies the player-facing score and achievement text by reading Android string resources
 * through a held Context. Each ScoreTextSource method either returns a resource string as is or
 * puts a caller-supplied score string into a resource pattern with String.format. No state besides
 * the Context is kept, so calls can come in any order, and each call reads the resources again
 * through that Context. achievementTexts builds a fixed 70-entry array in which the index order is
 * the only link between a slot and its achievement.
 */
package app.game.storage

import android.content.Context
import com.oblerio.lqlib.R
import app.game.score.ScoreTextSource

/**
 * The Context is held for the object's lifetime and is used only to resolve resource strings.
 */
class ScoreTexts(
    private val context: Context
) : ScoreTextSource {
    /**
     * The score arrives already formatted as a String, so the pattern's placeholder receives it as
     * text. For example, "1,250" with a pattern holding one %s gives the pattern with "1,250" in
     * that spot. String.format uses the default locale and ignores surplus arguments, so a pattern
     * without a placeholder comes back unchanged.
     */
    override fun formatTotalScore(score: String): String {
        return String.format(context.getString(R.string.levels_total_score), score)
    }

    /**
     * This is a plain lookup with no arguments, so nothing is substituted.
     */
    override fun leaderboardTotalLabel(): String {
        return context.resources.getString(R.string.leaderboard_total)
    }

    /**
     * This works like formatTotalScore but uses the per-level pattern. A format specifier in the
     * resource that cannot take a String argument makes String.format throw an
     * IllegalFormatException.
     */
    override fun formatLevelScore(score: String): String {
        return String.format(context.getString(R.string.level_score), score)
    }

    /**
     * Indexes 0 to 31 hold the per-level achievements for levels 1 to 32. Indexes 32 to 63 hold
     * the matching complete achievements, and 64 to 69 hold six named ones. Level n maps to n - 1
     * and its complete entry to 31 + n, so level 10 complete lands at 41. Callers that look
     * entries up by index depend on this order.
     */
    override fun achievementTexts(): Array<String> {
        // The array is pre-filled with empty strings so its type is non-null. Every slot is
        // overwritten below, so no empty entry reaches the caller.
        val array = Array(70) { "" }
        array[0] = context.resources.getString(R.string.achievement_level1)
        array[1] = context.resources.getString(R.string.achievement_level2)
        array[2] = context.resources.getString(R.string.achievement_level3)
        array[3] = context.resources.getString(R.string.achievement_level4)
        array[4] = context.resources.getString(R.string.achievement_level5)
        array[5] = context.resources.getString(R.string.achievement_level6)
        array[6] = context.resources.getString(R.string.achievement_level7)
        array[7] = context.resources.getString(R.string.achievement_level8)
        array[8] = context.resources.getString(R.string.achievement_level9)
        array[9] = context.resources.getString(R.string.achievement_level10)
        array[10] = context.resources.getString(R.string.achievement_level11)
        array[11] = context.resources.getString(R.string.achievement_level12)
        array[12] = context.resources.getString(R.string.achievement_level13)
        array[13] = context.resources.getString(R.string.achievement_level14)
        array[14] = context.resources.getString(R.string.achievement_level15)
        array[15] = context.resources.getString(R.string.achievement_level16)
        array[16] = context.resources.getString(R.string.achievement_level17)
        array[17] = context.resources.getString(R.string.achievement_level18)
        array[18] = context.resources.getString(R.string.achievement_level19)
        array[19] = context.resources.getString(R.string.achievement_level20)
        array[20] = context.resources.getString(R.string.achievement_level21)
        array[21] = context.resources.getString(R.string.achievement_level22)
        array[22] = context.resources.getString(R.string.achievement_level23)
        array[23] = context.resources.getString(R.string.achievement_level24)
        array[24] = context.resources.getString(R.string.achievement_level25)
        array[25] = context.resources.getString(R.string.achievement_level26)
        array[26] = context.resources.getString(R.string.achievement_level27)
        array[27] = context.resources.getString(R.string.achievement_level28)
        array[28] = context.resources.getString(R.string.achievement_level29)
        array[29] = context.resources.getString(R.string.achievement_level30)
        array[30] = context.resources.getString(R.string.achievement_level31)
        array[31] = context.resources.getString(R.string.achievement_level32)
        // The second block starts at 32, right after the 32 level entries.
        array[32] = context.resources.getString(R.string.achievement_level1complete)
        array[33] = context.resources.getString(R.string.achievement_level2complete)
        array[34] = context.resources.getString(R.string.achievement_level3complete)
        array[35] = context.resources.getString(R.string.achievement_level4complete)
        array[36] = context.resources.getString(R.string.achievement_level5complete)
        array[37] = context.resources.getString(R.string.achievement_level6complete)
        array[38] = context.resources.getString(R.string.achievement_level7complete)
        array[39] = context.resources.getString(R.string.achievement_level8complete)
        array[40] = context.resources.getString(R.string.achievement_level9complete)
        array[41] = context.resources.getString(R.string.achievement_level10complete)
        array[42] = context.resources.getString(R.string.achievement_level11complete)
        array[43] = context.resources.getString(R.string.achievement_level12complete)
        array[44] = context.resources.getString(R.string.achievement_level13complete)
        array[45] = context.resources.getString(R.string.achievement_level14complete)
        array[46] = context.resources.getString(R.string.achievement_level15complete)
        array[47] = context.resources.getString(R.string.achievement_level16complete)
        array[48] = context.resources.getString(R.string.achievement_level17complete)
        array[49] = context.resources.getString(R.string.achievement_level18complete)
        array[50] = context.resources.getString(R.string.achievement_level19complete)
        array[51] = context.resources.getString(R.string.achievement_level20complete)
        array[52] = context.resources.getString(R.string.achievement_level21complete)
        array[53] = context.resources.getString(R.string.achievement_level22complete)
        array[54] = context.resources.getString(R.string.achievement_level23complete)
        array[55] = context.resources.getString(R.string.achievement_level24complete)
        array[56] = context.resources.getString(R.string.achievement_level25complete)
        array[57] = context.resources.getString(R.string.achievement_level26complete)
        array[58] = context.resources.getString(R.string.achievement_level27complete)
        array[59] = context.resources.getString(R.string.achievement_level28complete)
        array[60] = context.resources.getString(R.string.achievement_level29complete)
        array[61] = context.resources.getString(R.string.achievement_level30complete)
        array[62] = context.resources.getString(R.string.achievement_level31complete)
        array[63] = context.resources.getString(R.string.achievement_level32complete)
        // The last six slots, 64 through 69, use named resources instead of level numbers.
        array[64] = context.resources.getString(R.string.achievement_tommy)
        array[65] = context.resources.getString(R.string.achievement_highlander)
        array[66] = context.resources.getString(R.string.achievement_redcoat)
        array[67] = context.resources.getString(R.string.achievement_beefeater)
        array[68] = context.resources.getString(R.string.achievement_light_brigade)
        array[69] = context.resources.getString(R.string.achievement_green_beret)
        // A new array is built on each call, so a caller may change it without affecting later
        // calls.
        return array
    }
}
