package progress

/**
 * The stored progress, read at once. Per-picture lists hold 24 slots per level; levelTimes holds
 * one slot per level.
 */
data class ProgressData(
    val levelTimes: MutableList<Long>,
    val logoTimes: MutableList<Long>,
    val hints: MutableList<Boolean>,
    val unlocked: MutableList<Boolean>,
    val answerFrameLetters: MutableList<String>,
    val answerFrameHelpStates: MutableList<String>,
    val letterFrameLetters: MutableList<String>,
    val helpScores: MutableList<Int>,
    var guesserHintShown: Boolean
)
