/*
 * Persists puzzle progress in SharedPreferences, storing each list element under its own key of
 * the form name_index. The getters rebuild their lists on every access by reading a fixed number
 * of entries: levelCount for level times and levelCount * 24 for each per-slot list. Missing keys
 * fall back to false, 0 or an empty string. snapshot copies all of these into one ProgressData,
 * and each setter writes a whole list in one editor batch.
 */
package app.game.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import datasource.ProgressDataProvider
import progress.ProgressData

class GameStateStore(
    private val preferences: SharedPreferences,
    override val levelCount: Int
) : ProgressDataProvider {
    /**
     * There are 24 slots per level, so with 10 levels each per-slot list spans indices 0 to 239.
     */
    private val slotCount: Int = levelCount * 24

    /**
     * Each access reads the preferences again and builds a new list, so a list a caller already
     * holds does not reflect later writes.
     */
    val levelTimes: List<Long>
        get() = readLongList("leveltimes", levelCount)
    val logoTimes: List<Long>
        get() = readLongList("logotimes", slotCount)
    val hints: List<Boolean>
        get() = readBooleanList("hint", slotCount)
    val unlocked: List<Boolean>
        get() = readBooleanList("unlocked", slotCount)
    val answerFrameLetters: List<String>
        get() = readStringList("answerFrameLetters", slotCount)
    val answerFrameHelpStates: List<String>
        get() = readStringList("answerFrameHelpStates", slotCount)
    val letterFrameLetters: List<String>
        get() = readStringList("letterFrameLetters", slotCount)
    /**
     * Keys are case-sensitive, so this capitalised name must match the one used by setHelpScores
     * exactly.
     */
    val helpScores: List<Int>
        get() = readIntList("HelpScores", slotCount)
    val guesserHintShown: Boolean
        get() = preferences.getBoolean("guesserHintShown", false)

    /**
     * commit writes synchronously, so the wipe has finished when the method returns, unlike the
     * setters, which use apply. The annotation silences the lint warning about using commit.
     */
    @SuppressLint("ApplySharedPref")
    override fun clearAll() {
        preferences.edit().clear().commit()
    }

    /**
     * Every getter here rereads its keys, and toMutableList hands ProgressData new lists that can
     * be edited without touching the store.
     */
    override fun snapshot(): ProgressData {
        return ProgressData(
            levelTimes = levelTimes.toMutableList(),
            logoTimes = logoTimes.toMutableList(),
            hints = hints.toMutableList(),
            unlocked = unlocked.toMutableList(),
            answerFrameLetters = answerFrameLetters.toMutableList(),
            answerFrameHelpStates = answerFrameHelpStates.toMutableList(),
            letterFrameLetters = letterFrameLetters.toMutableList(),
            helpScores = helpScores.toMutableList(),
            guesserHintShown = guesserHintShown
        )
    }

    override fun setHints(value: List<Boolean>) {
        saveBooleanList(value, "hint")
    }

    override fun setAnswerFrameLetters(value: List<String>) {
        saveStringList(value, "answerFrameLetters")
    }

    override fun setAnswerFrameHelpStates(value: List<String>) {
        saveStringList(value, "answerFrameHelpStates")
    }

    override fun setLetterFrameLetters(value: List<String>) {
        saveStringList(value, "letterFrameLetters")
    }

    override fun setHelpScores(value: List<Int>) {
        saveIntList(value, "HelpScores")
    }

    override fun setGuesserHintShown(shown: Boolean) {
        saveBoolean("guesserHintShown", shown)
    }

    override fun setLogoTimes(value: List<Long>) {
        saveLongList(value, "logotimes")
    }

    override fun setLevelTimes(value: List<Long>) {
        saveLongList(value, "leveltimes")
    }

    override fun setUnlocked(value: List<Boolean>) {
        saveBooleanList(value, "unlocked")
    }

    companion object

    /**
     * Reads exactly size consecutive keys and does not consult the stored _size entry. An index
     * that was never written reads as false.
     */
    private fun readBooleanList(arrayName: String, size: Int): List<Boolean> {
        val values = ArrayList<Boolean>()
        for (i in 0 until size) {
            values.add(preferences.getBoolean("${arrayName}_$i", false))
        }
        return values
    }

    private fun readIntList(arrayName: String, size: Int): List<Int> {
        val values = ArrayList<Int>()
        for (i in 0 until size) {
            values.add(preferences.getInt("${arrayName}_$i", 0))
        }
        return values
    }

    private fun readLongList(arrayName: String, size: Int): List<Long> {
        val values = ArrayList<Long>()
        for (i in 0 until size) {
            values.add(preferences.getLong("${arrayName}_$i", 0L))
        }
        return values
    }

    private fun readStringList(arrayName: String, size: Int): List<String> {
        val values = ArrayList<String>()
        for (i in 0 until size) {
            // getString is declared nullable, so the elvis operator turns a null into an empty
            // string.
            values.add(preferences.getString("${arrayName}_$i", "") ?: "")
        }
        return values
    }

    /**
     * Writes a _size count plus one key per element in a single editor, so apply stores them
     * together. If the new list is shorter, indices past its end keep their previous values.
     */
    private fun saveBooleanList(list: List<Boolean>, key: String) {
        val editor = preferences.edit()
        editor.putInt("${key}_size", list.size)
        for (i in list.indices) {
            editor.putBoolean("${key}_$i", list[i])
        }
        // apply returns at once and saves to disk in the background, while the in-memory values
        // are visible to the getters immediately.
        editor.apply()
    }

    private fun saveIntList(list: List<Int>, key: String) {
        val editor = preferences.edit()
        editor.putInt("${key}_size", list.size)
        for (i in list.indices) {
            editor.putInt("${key}_$i", list[i])
        }
        editor.apply()
    }

    private fun saveLongList(list: List<Long>, key: String) {
        val editor = preferences.edit()
        editor.putInt("${key}_size", list.size)
        for (i in list.indices) {
            editor.putLong("${key}_$i", list[i])
        }
        editor.apply()
    }

    private fun saveStringList(list: List<String>, key: String) {
        val editor = preferences.edit()
        editor.putInt("${key}_size", list.size)
        for (i in list.indices) {
            editor.putString("${key}_$i", list[i])
        }
        editor.apply()
    }

    /**
     * Stores a single flag, such as guesserHintShown, under its plain key with no index suffix.
     */
    private fun saveBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }
}
