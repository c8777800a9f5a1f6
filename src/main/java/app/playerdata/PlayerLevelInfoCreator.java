/*
 * Rebuilds a PlayerLevelInfo from a SafeParcel object. Fields 1 and 2 are the XP bounds, and
 * fields 3 and 4 are nested PlayerLevel objects read through PlayerLevel.CREATOR. Unknown ids are
 * skipped.
 */
package app.playerdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class PlayerLevelInfoCreator implements Parcelable.Creator<PlayerLevelInfo>
{
    @Override
    public PlayerLevelInfo createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.validateObjectHeader(parcel);
        long minXp = 0;
        long maxXp = 0;
        // These stay null when the parcel has no field 3 or 4, and the XP bounds stay 0 likewise.
        PlayerLevel level = null;
        PlayerLevel nextLevel = null;
        while (parcel.dataPosition() < end)
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            default:
                ParcelReader.skipField(parcel, header);
                break;
            case 1:
                minXp = ParcelReader.readLong(parcel, header);
                break;
            case 2:
                maxXp = ParcelReader.readLong(parcel, header);
                break;
            case 3:
                level = ParcelReader.createParcelable(parcel, header, PlayerLevel.CREATOR);
                break;
            case 4:
                nextLevel = ParcelReader.createParcelable(parcel, header, PlayerLevel.CREATOR);
                break;
            }
        }
        // Throws if the last field, such as a nested level, ran past this object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new PlayerLevelInfo(minXp, maxXp, level, nextLevel);
    }

    @Override
    public PlayerLevelInfo[] newArray(int size)
    {
        return new PlayerLevelInfo[size];
    }
}
