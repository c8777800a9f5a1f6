/*
 * Holds per-picture game progress in memory as a snapshot taken from the progress provider, serves
 * it through getters and writes each change back. Pictures are addressed by a flat index of level
 * times 24 plus position, matching the 24 pages per level in the pager adapter. Each list setter
 * changes one element of the snapshot, then hands the whole list to the matching provider setter.
 * reload clears stored progress and takes a fresh snapshot.
 */
package app.data.repository

import app.model.Level
import datasource.LevelsXMLDataSource
import datasource.ProgressDataProvider
import domain.ProgressRepository

class LevelProgressRepository(
    private val progressDataProvider: ProgressDataProvider,
    private val levelsXMLDataSource: LevelsXMLDataSource
) : ProgressRepository {
    /**
     * The progress getters read this snapshot, and it is replaced only in reload.
     */
    private var progressData = progressDataProvider.snapshot()
    private var times = progressData.levelTimes
    private var bestTimes = progressData.logoTimes
    private var completed = progressData.hints
    private var starred = progressData.unlocked
    private var codes = progressData.answerFrameLetters
    private var hints = progressData.answerFrameHelpStates
    private var names = progressData.letterFrameLetters
    private var coins = progressData.helpScores
    private var tutorialShown = progressData.guesserHintShown

    override fun getCompleted(): List<Boolean> {
        return progressData.hints
    }

    override fun getLevelCount(): Int = progressDataProvider.levelCount

    override fun getLevels(): List<Level> = levelsXMLDataSource.loadLevels()

    override fun setTutorialShown(shown: Boolean) {
        // Updating the snapshot as well as the provider lets isTutorialShown see the change
        // without a reload.
        this.tutorialShown = shown
        progressData.guesserHintShown = shown
        progressDataProvider.setGuesserHintShown(shown)
    }

    override fun addCoins(levelId: Int, picId: Int, coins: Int) {
        // Level 2, picture 5 gives 2 * 24 + 5 = 53; the coins are added to that element before the
        // full list is saved.
        progressData.helpScores[levelId * 24 + picId] += coins
        progressDataProvider.setHelpScores(progressData.helpScores)
    }

    override fun getBestTimes(): List<Long> {
        return progressData.logoTimes
    }

    override fun setCompleted(picId: Int, isCompleted: Boolean) {
        progressData.hints[picId] = isCompleted
        progressDataProvider.setHints(progressData.hints)
    }

    override fun setName(picId: Int, value: String) {
        progressData.letterFrameLetters[picId] = value
        progressDataProvider.setLetterFrameLetters(progressData.letterFrameLetters)
    }

    override fun getTimes(): List<Long> {
        return progressData.levelTimes
    }

    override fun resetLevel(levelId: Int, picId: Int) {
        // The flat index goes straight to setCode, setHint and setName, which use it as a list
        // index; resetCoins recomputes it itself. Each call saves its own full list, so a reset
        // makes four provider writes.
        val i = levelId * 24 + picId
        setCode(i, "")
        setHint(i, "")
        setName(i, "")
        resetCoins(levelId, picId)
    }

    override fun reload() {
        // Clearing comes first, so the new snapshot holds whatever the provider has once cleared,
        // not the old in-memory lists.
        progressDataProvider.clearAll()
        progressData = progressDataProvider.snapshot()
    }

    override fun copyBestTime(levelId: Int, picId: Int) {
        // The level's running time (one slot per level) becomes the picture's best time at the
        // flat index.
        progressData.logoTimes[levelId * 24 + picId] = progressData.levelTimes[levelId]
        progressDataProvider.setLogoTimes(progressData.logoTimes)
    }

    override fun getNames(): List<String> {
        return progressData.letterFrameLetters
    }

    override fun setCode(picId: Int, value: String) {
        progressData.answerFrameLetters[picId] = value
        progressDataProvider.setAnswerFrameLetters(progressData.answerFrameLetters)
    }

    override fun getHints(): List<String> {
        return progressData.answerFrameHelpStates
    }

    override fun getStarred(): List<Boolean> {
        return progressData.unlocked
    }

    override fun getCoins(): List<Int> {
        return progressData.helpScores
    }

    override fun isTutorialShown(): Boolean {
        return progressData.guesserHintShown
    }

    override fun setStarred(picId: Int, isStarred: Boolean) {
        progressData.unlocked[picId] = isStarred
        progressDataProvider.setUnlocked(progressData.unlocked)
    }

    override fun setTime(picId: Int, time: Long) {
        progressData.levelTimes[picId] = time
        progressDataProvider.setLevelTimes(progressData.levelTimes)
    }

    override fun setHint(picId: Int, value: String) {
        progressData.answerFrameHelpStates[picId] = value
        progressDataProvider.setAnswerFrameHelpStates(progressData.answerFrameHelpStates)
    }

    override fun getCodes(): List<String> {
        return progressData.answerFrameLetters
    }

    fun resetCoins(levelId: Int, picId: Int) {
        // Overwrites with zero rather than subtracting, so any coins added before are dropped.
        progressData.helpScores[levelId * 24 + picId] = 0
        progressDataProvider.setHelpScores(progressData.helpScores)
    }
}
