/*
 * Parcelable read-only contract for a game's metadata: identifiers and names, image locations
 * offered both as deprecated URL strings and as Uris, timestamps, and links to related player,
 * level and friends-visibility data.
 */
package app.playerdata;

import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepName;

public interface GameData extends Parcelable
{
    /**
     * KeepName keeps these four deprecated getters' names through code shrinking, so do not rename
     * them freely.
     */
    @Deprecated
    @RecentlyNullable 
    @KeepName 
    public String getBannerImageLandscapeUrl();

    @Deprecated
    @RecentlyNullable 
    @KeepName 
    public String getBannerImagePortraitUrl();

    @Deprecated
    @RecentlyNullable 
    @KeepName 
    public String getHiResImageUrl();

    @Deprecated
    @RecentlyNullable 
    @KeepName 
    public String getIconImageUrl();

    /**
     * Only the application id, game name and id are declared non-null; callers must null-check
     * every other reference getter.
     */
    @RecentlyNonNull 
    public String getApplicationId();

    @RecentlyNullable 
    public Uri getBannerImageLandscapeUri();

    @RecentlyNullable 
    public Uri getBannerImagePortraitUri();

    @RecentlyNullable 
    public String getDeveloperName();

    @RecentlyNullable 
    public Uri getHiResImageUri();

    @RecentlyNullable 
    public Uri getIconUri();

    public long getLastUpdatedTimestamp();

    @RecentlyNullable 
    public PlayerLevelInfo getLevelInfo();

    @RecentlyNonNull 
    public String getGameName();

    @RecentlyNullable 
    public PlayerInfo getPlayer();

    @RecentlyNullable 
    public String getTitle();

    public long getTimestamp();

    @RecentlyNonNull 
    public String getId();

    public boolean isDataValid();

    @RecentlyNullable 
    public FriendsVisibilityStatus getFriendsVisibilityStatus();
}
