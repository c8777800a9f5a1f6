// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MediaContent (the SDK is not
// available here). app.ads.MediaContentView only stores it; no member is called.
package app.media;

public interface MediaContent
{
}
