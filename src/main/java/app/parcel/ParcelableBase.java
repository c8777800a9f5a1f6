package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the parcelables written with ParcelWriter: describeContents is 0, writeToParcel is left
 * to each class.
 */
public abstract class ParcelableBase extends AbstractSafeParcelable
{
}
