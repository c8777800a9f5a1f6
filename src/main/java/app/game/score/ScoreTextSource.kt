package app.game.score

/**
 * The ranges below give achievementTexts() 70 ids: 32 + 32 + 6.
 */
interface ScoreTextSource {
    fun formatTotalScore(score: String): String
    /** The leaderboard id. */
    fun leaderboardTotalLabel(): String
    fun formatLevelScore(score: String): String
    /** The achievement ids: 0-31 level passed, 32-63 level complete, 64-69 the named ones. */
    fun achievementTexts(): Array<String>
}
