/*
 * Draws 4000 indexes; zero weights must never be picked, and the 400-wide windows reach about
 * seven standard deviations, sqrt(4000 x 0.25 x 0.75) ≈ 27, either side of the expected counts.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WeightedRandomTest {

    @Test
    fun onlyWeightedIndexesArePicked() {
        val weights = doubleArrayOf(0.0, 0.25, 0.0, 0.75)
        val counts = IntArray(4)
        repeat(4000) { counts[WeightedRandom.pick(weights)]++ }
        assertEquals(0, counts[0])
        assertEquals(0, counts[2])
        // About 1000 and 3000
        assertTrue(counts[1] in 800..1200)
        assertTrue(counts[3] in 2800..3200)
    }
}
