/*
 * Holds a level's unlocked count and score, both mutable and defaulting to zero.
 */
package game

data class LevelResult(
    var unlockedCount: Int = 0,
    var score: Int = 0
)
