/*
 * Contract for stored progress: snapshot reads every list at once as ProgressData, each setter
 * takes one whole list, and clearAll wipes the stored progress.
 */
package datasource

import progress.ProgressData

interface ProgressDataProvider {
    val levelCount: Int
    fun clearAll()
    fun snapshot(): ProgressData
    fun setHints(value: List<Boolean>)
    fun setAnswerFrameLetters(value: List<String>)
    fun setAnswerFrameHelpStates(value: List<String>)
    fun setLetterFrameLetters(value: List<String>)
    fun setHelpScores(value: List<Int>)
    fun setGuesserHintShown(shown: Boolean)
    fun setLogoTimes(value: List<Long>)
    fun setLevelTimes(value: List<Long>)
    fun setUnlocked(value: List<Boolean>)
}
