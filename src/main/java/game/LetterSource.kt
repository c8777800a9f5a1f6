package game

/** Which help a letter-board change came from. */
enum class LetterSource {
    Default,
    /**
     * The hint, mark-correct and remove-letter success use cases report these three sources.
     */
    Hint,
    CorrectLetterSource,
    RemovedLetterSource
}
