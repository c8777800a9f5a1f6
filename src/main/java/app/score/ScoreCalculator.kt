package app.score

import domain.ProgressRepository
import game.LevelResult
import game.calculateTimeBonus

/**
 * Scores from the stored progress. A level's score is the time bonus of each solved picture,
 * less the help scores spent on its pictures and HINT_COST for each picture whose hint was used.
 */
class ScoreCalculator(private val progressRepository: ProgressRepository) {

    fun getLevelResult(levelIndex: Int): LevelResult {
        val solved = progressRepository.getStarred()
        val hintUsed = progressRepository.getCompleted()
        val solveTimes = progressRepository.getBestTimes()
        val helpScores = progressRepository.getCoins()
        var unlockedCount = 0
        var score = 0
        // Each level spans 24 pictures, so level 2 covers indices 48 to 71.
        for (i in levelIndex * 24 until levelIndex * 24 + 24) {
            if (solved[i]) {
                unlockedCount++
                score += solveTimes[i].calculateTimeBonus()
            }
            if (hintUsed[i]) {
                score -= HINT_COST
            }
            // Help scores are subtracted whether or not the picture is solved, so a level's score
            // can go below zero.
            score -= helpScores[i]
        }
        return LevelResult(unlockedCount, score)
    }

    /** One entry per picture of the level; 0 for pictures not solved. */
    fun getTimeBonuses(levelIndex: Int): List<Int> {
        val solved = progressRepository.getStarred()
        val solveTimes = progressRepository.getBestTimes()
        return List(24) { position ->
            val i = levelIndex * 24 + position
            if (solved[i]) solveTimes[i].calculateTimeBonus() else 0
        }
    }

    fun calculateTotalScore(levelCount: Int): Int {
        // Recomputes the result of every level on each call.
        return (0 until levelCount).sumOf { getLevelResult(it).score }
    }

    /** The number of solved pictures over all levels. */
    fun calculateMedal(levelCount: Int): Int {
        return (0 until levelCount).sumOf { getLevelResult(it).unlockedCount }
    }

    /**
     * The index of the newest open level: a level opens when the one before it has more than 12
     * solved. The last level of the list is not playable, so the index stops before it.
     */
    fun pendingUnlockedCount(): Int {
        // With fewer than two levels this is negative, and the loop returns 0.
        val lastPlayable = progressRepository.getLevelCount() - 2
        var level = 0
        // For example, if level 0 has 13 solved and level 1 has 12, the result is 1.
        while (level < lastPlayable && getLevelResult(level).unlockedCount > 12) {
            level++
        }
        return level
    }

    companion object {
        /** A hint costs what every help needs to be allowed: a level score of 25. */
        const val HINT_COST = 25
    }
}
