package domain

import app.model.Level

/**
 * The player's progress. Per-picture lists hold 24 slots per level, addressed by the flat index
 * level * 24 + position; getTimes holds one slot per level.
 */
interface ProgressRepository {
    /** Hint-used flags, per picture. */
    fun getCompleted(): List<Boolean>
    /**
     * Number of levels. Per-picture lists are 24 times this long.
     */
    fun getLevelCount(): Int
    fun getLevels(): List<Level>
    fun setTutorialShown(shown: Boolean)
    /** Adds to the help score spent on a picture. */
    fun addCoins(levelId: Int, picId: Int, coins: Int)
    /** Level time at which each picture was solved, per picture. */
    fun getBestTimes(): List<Long>
    /**
     * picId is the flat index. For example, level 2, position 5 is 2 * 24 + 5 = 53.
     */
    fun setCompleted(picId: Int, isCompleted: Boolean)
    fun setName(picId: Int, value: String)
    /** Time spent on each level. */
    fun getTimes(): List<Long>
    fun resetLevel(levelId: Int, picId: Int)
    fun reload()
    fun copyBestTime(levelId: Int, picId: Int)
    /** Letter frame letters, per picture. */
    fun getNames(): List<String>
    fun setCode(picId: Int, value: String)
    /** Answer frame help states, per picture. */
    fun getHints(): List<String>
    /** Solved flags, per picture. */
    fun getStarred(): List<Boolean>
    /** Help scores spent, per picture. */
    fun getCoins(): List<Int>
    fun isTutorialShown(): Boolean
    /**
     * Solved flag. In the tests, one solved picture raises level 0 to a score of 25.
     */
    fun setStarred(picId: Int, isStarred: Boolean)
    fun setTime(picId: Int, time: Long)
    fun setHint(picId: Int, value: String)
    /** Answer frame letters, per picture. */
    fun getCodes(): List<String>
}
