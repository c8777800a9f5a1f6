package app.guesser

import android.os.Parcel
import android.os.Parcelable
import app.model.Picture

/**
 * One picture page: row is the level's id (1-based), column the picture's position in the level
 * (0..23, -1 while no picture is set).
 */
data class GuesserData(
    val row: Int = 0,
    val logo: Picture = Picture(),
    val column: Int = -1
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GuesserData> {
        /**
         * Reads in the order writeToParcel writes: row, logo, column. Changing one side alone
         * misreads the fields after it.
         */
        override fun createFromParcel(parcel: Parcel) =
            GuesserData(parcel.readInt(), Picture.createFromParcel(parcel), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<GuesserData>(size)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(row)
        logo.writeToParcel(out, flags)
        out.writeInt(column)
    }
}
