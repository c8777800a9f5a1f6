// Stand-in for the Google Mobile Ads SDK's synthetic builder-access tag that
// app.ads.NativeAdOptions' constructor takes (the builder always passes null).
package app.ads;

public final class BuilderAccess
{
    private BuilderAccess()
    {
    }
}
