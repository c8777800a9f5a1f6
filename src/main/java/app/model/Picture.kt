/*
 * Carries a picture's image, hint and accepted answer texts, and implements Parcelable by hand so
 * it can be written to and rebuilt from an Android Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Picture(
    var image: String = "",
    var hint: String = "",

    var acceptableTexts: List<String> = listOf()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Picture> {
        /**
         * Reads fields in the same order writeToParcel writes them; a null string or list from the
         * parcel throws through !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            Picture(parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<Picture>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(hint)
        out.writeStringList(acceptableTexts)
    }
}
