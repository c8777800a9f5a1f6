/*
 * Rebuilds a FriendsVisibilityStatusEntity from a parcel by scanning tagged fields up to the
 * object's end offset, keeping field 1 as the visibility.
 */
package app.playerdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class FriendsVisibilityStatusCreator implements Parcelable.Creator<FriendsVisibilityStatusEntity> 
{
    @Override
    public FriendsVisibilityStatusEntity createFromParcel(Parcel parcel) 
    {
        int end = ParcelReader.validateObjectHeader(parcel);
        int visibility = 0;
        while (parcel.dataPosition() < end) 
        {
            int header = ParcelReader.readHeader(parcel);
            // Unknown field ids are skipped, so parcels carrying extra fields still read; if field
            // 1 never appears, visibility stays 0.
            if (ParcelReader.getFieldId(header) != 1) 
            {
                ParcelReader.skipField(parcel, header);
            } 
            else 
            {
                visibility = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FriendsVisibilityStatusEntity(visibility);
    }

    @Override
    public FriendsVisibilityStatusEntity[] newArray(int size) {
        return new FriendsVisibilityStatusEntity[size];
    }
}
