/*
 * Round-trips the player-data and ad-holder parcelables through a Parcel and checks what comes
 * back, then reads one damaged parcel. roundTrip calls writeToParcel directly, so no class name is
 * written. It reads with the type's CREATOR, which is why every value is paired with its matching
 * creator.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.ParcelableFlagBinder;
import app.ads.ParcelableNativeAdHolder;
import app.playerdata.FriendsVisibilityStatusEntity;
import app.playerdata.PlayerLevel;
import app.playerdata.PlayerLevelInfo;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest
{
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator)
    {
        Parcel parcel = Parcel.obtain();
        try
        {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        }
        finally
        {
            // Recycling sits in finally so the parcel goes back to the pool even when
            // createFromParcel throws.
            parcel.recycle();
        }
    }

    @Test
    public void playerDataReadsBackEqual()
    {
        FriendsVisibilityStatusEntity status = new FriendsVisibilityStatusEntity(2);
        assertEquals(status, roundTrip(status, FriendsVisibilityStatusEntity.CREATOR));
        // The 2 given to the constructor shows up under FriendsListVisibilityStatus in the text
        // form.
        assertEquals("FriendsVisibilityStatusEntity{FriendsListVisibilityStatus=2}", status.toString());

        PlayerLevelInfo info = new PlayerLevelInfo(100, 900, new PlayerLevel(1, 0, 500), new PlayerLevel(2, 500, 1500));
        PlayerLevelInfo back = roundTrip(info, PlayerLevelInfo.CREATOR);
        assertEquals(info, back);
        // Equal objects must also hash alike after the trip.
        assertEquals(info.hashCode(), back.hashCode());
    }

    @Test
    public void adHoldersKeepFlagAndBinders()
    {
        ParcelableFlagBinder empty = roundTrip(new ParcelableFlagBinder(true, null), ParcelableFlagBinder.CREATOR);
        assertTrue(empty.enabled);
        // A null binder stays null, and the interface getter then returns null rather than
        // wrapping anything.
        assertNull(empty.binder);
        assertNull(empty.getBinderInterface());

        Binder binder = new Binder();
        // The same Binder serves as both video controller and client interface; read back in the
        // same process, the test expects that very object from asBinder on each.
        ParcelableNativeAdHolder holder = roundTrip(new ParcelableNativeAdHolder(false, binder, binder), ParcelableNativeAdHolder.CREATOR);
        assertFalse(holder.isEnabled());
        assertSame(binder, holder.getVideoController().asBinder());
        assertSame(binder, holder.getClientInterface().asBinder());
    }

    @Test
    public void corruptObjectHeaderIsRefused()
    {
        Parcel parcel = Parcel.obtain();
        new FriendsVisibilityStatusEntity(1).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Overwrites the first int, where the object header starts, with a different value while
        // the rest of the payload stays intact.
        parcel.writeInt(0xFFFF0000 | 0x1234);
        parcel.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> FriendsVisibilityStatusEntity.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
