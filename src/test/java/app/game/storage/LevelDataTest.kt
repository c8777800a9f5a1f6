/*
 * Loads the level data through LevelXmlLoader and checks its shape: level ids 1 to 33 in order, 24
 * pictures per level, at least one accepted answer per picture, and no answer too long for the
 * board.
 */
package app.game.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** res/xml/data.xml as LevelXmlLoader reads it. */
@RunWith(RobolectricTestRunner::class)
class LevelDataTest {

    @Test
    fun thirtyThreeLevelsInOrderOf24PicturesWithAnswersThatFitTheBoard() {
        val levels = LevelXmlLoader(RuntimeEnvironment.getApplication()).loadLevels()
        assertEquals((1..33).toList(), levels.map { it.levelId })
        for (level in levels) {
            assertEquals("level ${level.levelId}", 24, level.pictures.size)
            for (picture in level.pictures) {
                assertTrue(picture.image, picture.acceptableTexts.isNotEmpty())
                for (answer in picture.acceptableTexts) {
                    // Whitespace is stripped before counting, so a two-word answer of 24 letters
                    // plus a space still fits.
                    assertTrue(answer, answer.filterNot { it.isWhitespace() }.length <= 24)
                }
            }
        }
    }
}
