// Stand-in for the Google Mobile Ads SDK's NativeAd.Image (the SDK is not available here).
// app.ads.NativeAdMapper only names it as a return type.
package app.ads;

public abstract class NativeAdImage
{
}
