/*
 * Parcelable pair of a boolean flag and an optional binder. writeToParcel writes the flag as field
 * 1 and the binder as field 2 inside one object block, and the creator class reads those ids back
 * to rebuild the pair.
 */
package app.ads;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;
import app.remote.RemoteClient;
import app.remote.RemoteClientStub;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public final class ParcelableFlagBinder extends ParcelableBase
{

    @RecentlyNonNull
    public static final Parcelable.Creator<ParcelableFlagBinder> CREATOR = new ParcelableFlagBinderCreator();

    public final boolean enabled;

    public final IBinder binder;

    public ParcelableFlagBinder(boolean flag, IBinder binder)
    {
        this.enabled = flag;
        this.binder = binder;
    }

    public boolean getEnabled()
    {
        return this.enabled;
    }

    /**
     * Wraps the raw binder through RemoteClientStub.asInterface on each call, and returns null
     * when no binder was supplied.
     */
    public final RemoteClient getBinderInterface()
    {
        return this.binder == null ? null : RemoteClientStub.asInterface(this.binder);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull final Parcel parcel, final int flags)
    {
        // The start position from beginObject must be passed to endObject so that the object block
        // closes around both fields.
        final int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.getEnabled());
        ParcelWriter.writeBinder(parcel, 2, this.binder, false);
        ParcelWriter.endObject(parcel, start);
    }

}
