/*
 * Abstract view of a native ad: subclasses supply the text fields, images, icon, price, store,
 * rating, video controller and mediation extras, each declared non-null. A nested listener
 * receives the finished mapper once an ad has loaded.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import app.media.VideoController;

import java.util.List;

@Deprecated
public abstract class NativeAdMapper
{
    @RecentlyNonNull
    public abstract String getHeadline();

    @RecentlyNonNull
    public abstract String getBody();

    @RecentlyNonNull
    public abstract String getCallToAction();

    @RecentlyNonNull
    public abstract String getAdvertiser();

    @RecentlyNonNull
    public abstract List<NativeAdImage> getImages();

    @RecentlyNonNull
    public abstract NativeAdImage getIcon();

    @RecentlyNonNull
    public abstract String getPrice();

    @RecentlyNonNull
    public abstract String getStore();

    @RecentlyNonNull
    public abstract Double getStarRating();

    @Deprecated
    @RecentlyNonNull
    public abstract VideoController getVideoControllerOf();

    @RecentlyNonNull
    public abstract Object getMediationExtras();

    @Deprecated
    public interface NativeAdLoadListener
    {
        void onNativeAdLoaded(@RecentlyNonNull final NativeAdMapper adMapper);
    }

}
