/*
 * Holds the unlocked count and score, already formatted as strings.
 */
package game

data class UpdateScoreData(
    val unlockedCountString: String,
    val score: String
)
