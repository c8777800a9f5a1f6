/*
 * Immutable parcelable holder of one visibility int, with static helpers that compare, hash and
 * print any FriendsVisibilityStatus by its visibility alone; writeToParcel emits the value as
 * field 1, which FriendsVisibilityStatusCreator reads back through CREATOR.
 */
package app.playerdata;

import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectUtils;
import app.parcel.ParcelableBase;
import app.parcel.ParcelWriter;

public final class FriendsVisibilityStatusEntity extends ParcelableBase implements FriendsVisibilityStatus 
{
    public static final Parcelable.Creator<FriendsVisibilityStatusEntity> CREATOR =
            new FriendsVisibilityStatusCreator();

    public final int value;

    public FriendsVisibilityStatusEntity(
            int value) 
    {
        this.value = value;
    }

    @Override
    public final int getVisibility() 
    {
        return value;
    }

    @Override
    public boolean equals(Object obj) 
    {
        return contentEquals(this, obj);
    }

    @Override
    public int hashCode() 
    {
        return computeHashCode(this);
    }

    @Override
    public String toString() 
    {
        return contentToString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        int s = ParcelWriter.beginObject(dest);
        // Field id 1 must match the id the creator looks for, or the value reads back as 0.
        ParcelWriter.writeInt(dest, 1, getVisibility());
        ParcelWriter.finishObject(dest, s);
    }

    /**
     * Hashes only the visibility, so statuses equal under contentEquals hash alike.
     */
    public static int computeHashCode(FriendsVisibilityStatus status) 
    {
        return ObjectUtils.hash(status.getVisibility());
    }

    public static boolean contentEquals(
            FriendsVisibilityStatus status, Object another) 
    {
        // Null fails instanceof and returns false; any FriendsVisibilityStatus implementation, not
        // only this class, compares equal when the visibilities match.
        if (!(another instanceof FriendsVisibilityStatus)) 
        {
            return false;
        }
        if (another == status) 
        {
            return true;
        }
        FriendsVisibilityStatus otherVisibilityStatus = (FriendsVisibilityStatus) another;
        return otherVisibilityStatus.getVisibility() == status.getVisibility();
    }

    public static String contentToString(FriendsVisibilityStatus status) 
    {
        ObjectUtils.DescriptionBuilder stringBuilder = ObjectUtils.toStringHelper(status);
        stringBuilder.add("FriendsListVisibilityStatus", status.getVisibility());
        return stringBuilder.toString();
    }
}
