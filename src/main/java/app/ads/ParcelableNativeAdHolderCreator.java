/*
 * Rebuilds ParcelableNativeAdHolder from a parcel by looping over field headers up to the end
 * position read from the object header. Ids 1, 2 and 3 set the flag, the video controller binder
 * and the client binder; other ids go to skipField. Absent fields stay false or null, and the
 * holder constructor wraps the controller binder.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ParcelableNativeAdHolderCreator implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        final int end = ParcelReader.readObjectHeader(parcel);
        boolean enabled = false;
        IBinder videoControllerBinder = null;
        IBinder clientInterface = null;
        while (parcel.dataPosition() < end)
        {
            final int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            default:
                ParcelReader.skipField(parcel, header);
                break;
            case 1:
                enabled = ParcelReader.readBoolean(parcel, header);
                break;
            case 2:
                videoControllerBinder = ParcelReader.readBinder(parcel, header);
                break;
            case 3:
                clientInterface = ParcelReader.readBinder(parcel, header);
                break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the constructor: the flag, then the binder that becomes the
        // video controller, then the client binder.
        return new ParcelableNativeAdHolder(enabled, videoControllerBinder, clientInterface);
    }

    @Override
    public final Object[] newArray(final int i)
    {
        return new ParcelableNativeAdHolder[i];
    }
}
