/*
 * Parcelable holder of a flag, a remote video controller and a client binder. The constructor
 * turns the first binder into a RemoteVideoController interface and keeps the second raw.
 * writeToParcel turns the controller back into a binder with asBinder, so the parcel carries three
 * fields with ids 1, 2 and 3, which the creator class reads with the same numbering.
 */
package app.ads;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;
import app.remote.RemoteClient;
import app.remote.RemoteClientStub;
import app.remote.RemoteVideoController;
import app.remote.RemoteVideoControllerStub;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public final class ParcelableNativeAdHolder extends ParcelableBase
{

    @RecentlyNonNull
    public static final Parcelable.Creator<ParcelableNativeAdHolder> CREATOR = new ParcelableNativeAdHolderCreator();

    public final boolean enabled;

    public final RemoteVideoController videoController;

    public final IBinder binder;

    public ParcelableNativeAdHolder(final boolean flag, final IBinder binder1, final IBinder binder2)
    {
        this.enabled = flag;
        // Converted once at construction, so getVideoController returns the same interface each
        // time, or null when no binder arrived.
        this.videoController = (binder1 == null) ? null : RemoteVideoControllerStub.asInterface(binder1);
        this.binder = binder2;
    }

    public final RemoteVideoController getVideoController()
    {
        return videoController;
    }

    public final RemoteClient getClientInterface()
    {
        // Unlike the video controller, this binder is wrapped anew on every call.
        return this.binder == null ? null : RemoteClientStub.asInterface(this.binder);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull final Parcel parcel, final int flags)
    {
        final int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // A null controller is passed on as a null binder instead of calling asBinder on it.
        ParcelWriter.writeBinder(parcel, 2, this.videoController == null ? null : this.videoController.asBinder(), false);
        ParcelWriter.writeBinder(parcel, 3, this.binder, false);
        ParcelWriter.endObject(parcel, start);
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

}
