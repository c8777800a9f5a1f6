/*
 * A player level as a SafeParcel value. writeToParcel writes the level number as field 1, minimum
 * XP as field 2 and maximum XP as field 3. CREATOR reads these back by id in whatever order they
 * come, and a field missing from the parcel stays 0. equals and hashCode use the same three
 * values.
 */
package app.playerdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;
import common.ObjectUtils;

/**
 * One player level: its number and the XP range it covers. Equal by value.
 */
public final class PlayerLevel extends ParcelableBase
{
    public static final Parcelable.Creator<PlayerLevel> CREATOR = new Parcelable.Creator<PlayerLevel>()
    {
        @Override
        public PlayerLevel createFromParcel(Parcel parcel)
        {
            // end marks where this object stops; the loop reads fields until the position reaches
            // it.
            int end = ParcelReader.validateObjectHeader(parcel);
            int levelNumber = 0;
            long minXp = 0;
            long maxXp = 0;
            while (parcel.dataPosition() < end)
            {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.getFieldId(header))
                {
                // Unknown ids are skipped rather than failed on, so only ids 1 to 3 set values.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
                case 1:
                    levelNumber = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    minXp = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    maxXp = ParcelReader.readLong(parcel, header);
                    break;
                }
            }
            // The loop stops once the position is at or past end, so this throws only when the
            // last field ran beyond the object.
            ParcelReader.ensureAtEnd(parcel, end);
            return new PlayerLevel(levelNumber, minXp, maxXp);
        }

        @Override
        public PlayerLevel[] newArray(int size)
        {
            return new PlayerLevel[size];
        }
    };

    public final int levelNumber;
    public final long minXp;
    public final long maxXp;

    public PlayerLevel(int levelNumber, long minXp, long maxXp)
    {
        this.levelNumber = levelNumber;
        this.minXp = minXp;
        this.maxXp = maxXp;
    }

    @Override
    public boolean equals(Object obj)
    {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof PlayerLevel))
        {
            return false;
        }
        PlayerLevel other = (PlayerLevel) obj;
        return levelNumber == other.levelNumber && minXp == other.minXp && maxXp == other.maxXp;
    }

    @Override
    public int hashCode()
    {
        return ObjectUtils.hash(levelNumber, minXp, maxXp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // s is the object's start; finishObject needs it to write the length, so it must be passed
        // unchanged after the three fields.
        int s = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, levelNumber);
        ParcelWriter.writeLong(dest, 2, minXp);
        ParcelWriter.writeLong(dest, 3, maxXp);
        ParcelWriter.finishObject(dest, s);
    }
}
