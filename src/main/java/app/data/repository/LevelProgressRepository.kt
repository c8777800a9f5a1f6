package app.data.repository

import app.model.Level
import datasource.LevelsXMLDataSource
import datasource.ProgressDataProvider
import domain.ProgressRepository

class LevelProgressRepository(
    private val progressDataProvider: ProgressDataProvider,
    private val levelsXMLDataSource: LevelsXMLDataSource
) : ProgressRepository {
    private var progressData = progressDataProvider.progressData
    private var times = progressData.times
    private var bestTimes = progressData.bestTimes
    private var completed = progressData.completed
    private var starred = progressData.starred
    private var codes = progressData.codes
    private var hints = progressData.hints
    private var names = progressData.names
    private var coins = progressData.coins
    private var tutorialShown = progressData.tutorialShown

    override fun getCompleted(): List<Boolean> {
        return progressData.completed
    }

    override fun getLevelCount(): Int = progressDataProvider.getLevelCount()

    override fun getLevels(): List<Level> = levelsXMLDataSource.getLevels()

    override fun setTutorialShown(shown: Boolean) {
        this.tutorialShown = shown
        progressData.tutorialShown = shown
        progressDataProvider.setTutorialShown(shown)
    }

    override fun addCoins(levelId: Int, picId: Int, coins: Int) {
        // Coins are stored flat with 24 slots per level; level 2, picture 5 gives index 53.
        progressData.coins[levelId * 24 + picId] += coins
        progressDataProvider.saveCoins(progressData.coins)
    }

    override fun getBestTimes(): List<Long> {
        return progressData.bestTimes
    }

    override fun setCompleted(picId: Int, isCompleted: Boolean) {
        progressData.completed[picId] = isCompleted
        progressDataProvider.saveCompleted(progressData.completed)
    }

    override fun setName(picId: Int, value: String) {
        progressData.names[picId] = value
        progressDataProvider.saveNames(progressData.names)
    }

    override fun getTimes(): List<Long> {
        return progressData.times
    }

    override fun resetLevel(levelId: Int, picId: Int) {
        // Same flat index as coins, so codes, hints and names are addressed per level here.
        val i = levelId * 24 + picId
        // Each setter saves its whole list at once, so a reset writes four times.
        setCode(i, "")
        setHint(i, "")
        setName(i, "")
        resetCoins(levelId, picId)
    }

    override fun reload() {
        // The cache is cleared first so the provider rebuilds progress data rather than returning
        // the stale copy.
        progressDataProvider.clearCache()
        // The per-field copies taken at construction are not refreshed here and may still point to
        // the old data.
        progressData = progressDataProvider.progressData
    }

    override fun copyBestTime(levelId: Int, picId: Int) {
        // The best time lands at the flat index, but the source time is read at index levelId
        // alone.
        progressData.bestTimes[levelId * 24 + picId] = progressData.times[levelId]
        progressDataProvider.saveBestTimes(progressData.bestTimes)
    }

    override fun getNames(): List<String> {
        return progressData.names
    }

    override fun setCode(picId: Int, value: String) {
        progressData.codes[picId] = value
        progressDataProvider.saveCodes(progressData.codes)
    }

    override fun getHints(): List<String> {
        return progressData.hints
    }

    override fun getStarred(): List<Boolean> {
        return progressData.starred
    }

    override fun getCoins(): List<Int> {
        return progressData.coins
    }

    override fun isTutorialShown(): Boolean {
        return progressData.tutorialShown
    }

    override fun setStarred(picId: Int, isStarred: Boolean) {
        progressData.starred[picId] = isStarred
        progressDataProvider.saveStarred(progressData.starred)
    }

    override fun setTime(picId: Int, time: Long) {
        progressData.times[picId] = time
        progressDataProvider.saveTimes(progressData.times)
    }

    override fun setHint(picId: Int, value: String) {
        progressData.hints[picId] = value
        progressDataProvider.saveHints(progressData.hints)
    }

    override fun getCodes(): List<String> {
        return progressData.codes
    }

    fun resetCoins(levelId: Int, picId: Int) {
        // Sets rather than subtracts, so any coins added for this picture are discarded.
        progressData.coins[levelId * 24 + picId] = 0
        progressDataProvider.saveCoins(progressData.coins)
    }
}
