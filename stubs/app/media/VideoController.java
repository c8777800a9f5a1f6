// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.VideoController (the SDK is
// not available here). app.ads.NativeAdMapper only names it as a return type.
package app.media;

public final class VideoController
{
}
