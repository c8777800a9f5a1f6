// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.VideoOptions (the SDK is not
// available here). app.ads.NativeAdOptions only stores it; no member is called.
package app.media;

public final class VideoOptions
{
}
