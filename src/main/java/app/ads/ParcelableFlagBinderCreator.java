/*
 * Rebuilds ParcelableFlagBinder from a parcel by walking field headers until the end position from
 * the object header. Id 1 fills the flag and id 2 the binder; any other id is handed to skipField.
 * A field that never appears keeps its default of false or null.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ParcelableFlagBinderCreator implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        final int end = ParcelReader.readObjectHeader(parcel);
        boolean flag = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end)
        {
            final int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            default:
                ParcelReader.skipField(parcel, header);
                break;
            case 1:
                flag = ParcelReader.readBoolean(parcel, header);
                break;
            case 2:
                binder = ParcelReader.readBinder(parcel, header);
                break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableFlagBinder(flag, binder);
    }

    @Override
    public final Object[] newArray(final int i)
    {
        // Sized array required by the Parcelable.Creator contract; its slots start null.
        return new ParcelableFlagBinder[i];
    }
}
