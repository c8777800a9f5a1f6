/*
 * Passes each call to the Play services SafeParcelReader, for the Parcelable creators of this
 * program. A creator calls validateObjectHeader to get the object's end position. It then loops
 * while dataPosition is below that end: it reads a field header, switches on getFieldId, and reads
 * the value with the matching typed reader or skips it. Finally it calls ensureAtEnd with the same
 * end.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads what ParcelWriter wrote. A wrong object header or a read past the object's end throws
 * SafeParcelReader.ParseException. readObjectHeader/validateObjectHeader and
 * readFieldHeader/readHeader are the same calls under the two names the callers use.
 */
public final class ParcelReader
{
    /**
     * Holds only static methods, so no instance is made.
     */
    private ParcelReader()
    {
    }

    /**
     * The returned end is the position just past this object, which the creator's loop compares
     * with dataPosition.
     */
    public static int validateObjectHeader(Parcel parcel)
    {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel)
    {
        return validateObjectHeader(parcel);
    }

    public static int readHeader(Parcel parcel)
    {
        return SafeParcelReader.readHeader(parcel);
    }

    public static int readFieldHeader(Parcel parcel)
    {
        return readHeader(parcel);
    }

    /**
     * The id is the number the writer gave the field, such as 1 to 3 in PlayerLevel, and is the
     * creator's switch key.
     */
    public static int getFieldId(int header)
    {
        return SafeParcelReader.getFieldId(header);
    }

    /**
     * Moves past a field whose id the creator does not handle, so an object carrying extra fields
     * still parses.
     */
    public static void skipField(Parcel parcel, int header)
    {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int readInt(Parcel parcel, int header)
    {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header)
    {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header)
    {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static IBinder readBinder(Parcel parcel, int header)
    {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator)
    {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Pass the end from validateObjectHeader; it throws if the read position does not stand
     * exactly there.
     */
    public static void ensureAtEnd(Parcel parcel, int end)
    {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
