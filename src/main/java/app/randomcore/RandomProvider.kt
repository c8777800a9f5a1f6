package app.randomcore

import java.util.Random

/** Gives the random generator to use. */
abstract class RandomProvider {
    /**
     * Each implementation decides which generator its callers draw from.
     */
    abstract fun random(): Random
}
