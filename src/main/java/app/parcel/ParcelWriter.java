/*
 * Passes each call to the Play services SafeParcelWriter. A writeToParcel calls beginObject and
 * keeps the start position it returns. It then writes each field under its id and hands that start
 * to finishObject, which goes back and fills in the object's length so the reader can find its
 * end.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes objects in the SafeParcel layout: an object header, then one header per field.
 * endObject and finishObject are the same call under the two names the callers use.
 */
public final class ParcelWriter
{
    private ParcelWriter()
    {
    }

    public static int beginObject(Parcel parcel)
    {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObject(Parcel parcel, int start)
    {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void endObject(Parcel parcel, int start)
    {
        finishObject(parcel, start);
    }

    /**
     * The id is what the reader's getFieldId returns, so it must match a case in the creator's
     * switch and be unique within one object.
     */
    public static void writeInt(Parcel parcel, int id, int value)
    {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeLong(Parcel parcel, int id, long value)
    {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value)
    {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    /**
     * writeNull decides what a null value gives: a zero-length field when true, no field at all
     * when false.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull)
    {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull)
    {
        SafeParcelWriter.writeIBinder(parcel, id, binder, writeNull);
    }
}
