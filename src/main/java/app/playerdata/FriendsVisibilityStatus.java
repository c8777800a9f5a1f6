/*
 * Parcelable read-only view of a single integer friends-visibility value.
 */
package app.playerdata;

import android.os.Parcelable;

public interface FriendsVisibilityStatus extends Parcelable 
{
    int getVisibility();
}
