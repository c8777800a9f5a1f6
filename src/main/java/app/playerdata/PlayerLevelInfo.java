/*
 * Immutable pair of current and next PlayerLevel together with an XP range, validated at
 * construction and written to a parcel as four tagged fields; equality and hashing cover all four
 * values, and reading back goes through PlayerLevelInfoCreator via CREATOR.
 */
package app.playerdata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import common.Checks;
import common.ObjectUtils;
import app.parcel.ParcelableBase;
import app.parcel.ParcelWriter;

public final class PlayerLevelInfo extends ParcelableBase 
{
    @RecentlyNonNull
    public static final Parcelable.Creator<PlayerLevelInfo> CREATOR =
            new PlayerLevelInfoCreator();

    public final long minXp;
    public final long maxXp;
    public final PlayerLevel currentLevel;

    public final PlayerLevel nextLevel;

    public PlayerLevelInfo(long minXp, long maxXp, @RecentlyNonNull PlayerLevel level, @RecentlyNonNull PlayerLevel nextLevel)
    {
        // Construction fails when minXp is -1 or either level is null, so every instance holds two
        // non-null levels; maxXp is not checked against minXp.
        Checks.checkState(minXp != -1);
        Checks.checkNotNull(level);
        Checks.checkNotNull(nextLevel);
        this.minXp = minXp;
        this.maxXp = maxXp;
        this.currentLevel = level;
        this.nextLevel = nextLevel;

    }

    @RecentlyNonNull
    public final PlayerLevel getCurrentLevel() 
    {
        return currentLevel;
    }

    public final long getMinXp() 
    {
        return minXp;
    }

    public final long getMaxXp() 
    {
        return maxXp;
    }

    @RecentlyNonNull
    public final PlayerLevel getNextLevel()
    {
        return nextLevel;
    }

    public final boolean equals(@RecentlyNonNull Object obj) 
    {
        // A null argument fails instanceof and yields false despite the non-null annotation.
        if (!(obj instanceof PlayerLevelInfo)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        PlayerLevelInfo other = (PlayerLevelInfo) obj;
        return ObjectUtils.equal(this.minXp, other.minXp) && ObjectUtils.equal(this.maxXp, other.maxXp) && ObjectUtils.equal(this.currentLevel, other.currentLevel) && ObjectUtils.equal(
                this.nextLevel, other.nextLevel);
    }

    public final int hashCode()
    {
        // Hashes the same four fields equals compares, keeping the two consistent.
        return ObjectUtils.hash(this.minXp, this.maxXp, this.currentLevel, this.nextLevel);
    }

    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags)
    {
        int s =ParcelWriter.beginObject(dest);
        // Tags 1 to 4 identify the fields; a reader must use the same ids, so changing one needs a
        // matching change in the creator.
        ParcelWriter.writeLong(dest, 1, getMinXp());
        ParcelWriter.writeLong(dest, 2, getMaxXp());
        ParcelWriter.writeParcelable(dest, 3, getCurrentLevel(), flags, false);
        ParcelWriter.writeParcelable(dest, 4, getNextLevel(), flags, false);
        ParcelWriter.finishObject(dest, s);
    }
}
