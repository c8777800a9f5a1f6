/*
 * Writes a GuesserData with writeParcelable, rewinds the parcel and reads it back through the
 * class's own class loader; the copy must equal the original, so every field compared by equals
 * must survive the parcel.
 */
package app.guesser

import android.os.Parcel
import app.model.Picture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuesserDataTest {

    @Test
    fun survivesAParcel() {
        val data = GuesserData(3, Picture("pic_3_7", "A hint", listOf("Apple", "Apples")), 7)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(data, 0)
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<GuesserData>(GuesserData::class.java.classLoader)
        parcel.recycle()
        assertEquals(data, copy)
    }
}
