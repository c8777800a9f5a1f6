/*
 * Keeps every progress list in memory, sized for levelCount levels of 24 pictures; times is the
 * only list with one slot per level. Methods given both a level id and a picture id compute the
 * flat index levelId * 24 + picId themselves, while methods given only picId expect the flat index
 * already. The getters return the backing lists, so tests can assert on either the getters or the
 * public fields and see every write.
 */
package app.domain

import app.model.Level
import domain.ProgressRepository

/** Progress kept in lists, for the letter-board tests: levelCount levels of 24 pictures. */
class InMemoryProgressRepository(private val levelCount: Int = 2) : ProgressRepository {
    @JvmField val completed = MutableList(levelCount * 24) { false }
    @JvmField val starred = MutableList(levelCount * 24) { false }
    @JvmField val bestTimes = MutableList(levelCount * 24) { 0L }
    @JvmField val times = MutableList(levelCount) { 0L }
    @JvmField val codes = MutableList(levelCount * 24) { "" }
    @JvmField val hints = MutableList(levelCount * 24) { "" }
    @JvmField val names = MutableList(levelCount * 24) { "" }
    @JvmField val coins = MutableList(levelCount * 24) { 0 }
    /**
     * Starts false, so a fresh repository reports the tutorial as not shown.
     */
    private var tutorialShown = false

    override fun getCompleted(): List<Boolean> = completed
    override fun getLevelCount(): Int = levelCount
    /**
     * No levels are loaded; the tests build their pictures directly.
     */
    override fun getLevels(): List<Level> = emptyList()
    override fun setTutorialShown(shown: Boolean) { tutorialShown = shown }
    /**
     * addCoins(0, 3, 10) adds 10 to coins[3], and repeated calls add up.
     */
    override fun addCoins(levelId: Int, picId: Int, coins: Int) { this.coins[levelId * 24 + picId] += coins }
    override fun getBestTimes(): List<Long> = bestTimes
    override fun setCompleted(picId: Int, isCompleted: Boolean) { completed[picId] = isCompleted }
    override fun setName(picId: Int, value: String) { names[picId] = value }
    override fun getTimes(): List<Long> = times
    override fun resetLevel(levelId: Int, picId: Int) {}
    override fun reload() {}
    /**
     * copyBestTime(1, 5) sets bestTimes[29] to times[1].
     */
    override fun copyBestTime(levelId: Int, picId: Int) { bestTimes[levelId * 24 + picId] = times[levelId] }
    override fun getNames(): List<String> = names
    override fun setCode(picId: Int, value: String) { codes[picId] = value }
    override fun getHints(): List<String> = hints
    override fun getStarred(): List<Boolean> = starred
    override fun getCoins(): List<Int> = coins
    override fun isTutorialShown(): Boolean = tutorialShown
    override fun setStarred(picId: Int, isStarred: Boolean) { starred[picId] = isStarred }
    override fun setTime(picId: Int, time: Long) { times[picId] = time }
    override fun setHint(picId: Int, value: String) { hints[picId] = value }
    override fun getCodes(): List<String> = codes
}
