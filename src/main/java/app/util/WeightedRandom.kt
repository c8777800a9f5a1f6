package app.util

import app.random.ThreadLocalRandomProvider

object WeightedRandom {
    /** Returns index i with probability weights[i] / sum of weights. */
    fun pick(weights: DoubleArray): Int {
        // With weights [1, 3], r falls in [0, 4): values below 1 give 0, and the rest give 1.
        var r = ThreadLocalRandomProvider().random().nextDouble() * weights.sum()
        for (i in weights.indices) {
            r -= weights[i]
            if (r < 0) return i
        }
        // Reached when all weights are 0.
        return weights.size - 1
    }
}
