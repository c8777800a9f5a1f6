/*
 * Parcelable read-only player profile: a level count plus nullable bio, avatar URL and nickname.
 */
package app.playerdata;

import android.os.Parcelable;

import androidx.annotation.RecentlyNullable;

public interface PlayerInfo extends Parcelable
{
    @RecentlyNullable 
    public String getBio();

    public int getLevelCount();

    @RecentlyNullable 
    public String getAvatarUrl();

    @RecentlyNullable 
    public String getNickname();
}
