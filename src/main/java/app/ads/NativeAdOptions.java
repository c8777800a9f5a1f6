/*
 * Immutable set of native ad request options, built through the nested builder. Callers chain
 * setters on NativeAdOptionsBuilder, each returning the builder, then call build, which hands the
 * builder to the constructor. The constructor copies every field through the builder's static read
 * helpers. Because the copy happens once, builder changes made after build do not reach an options
 * object already built.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.media.VideoOptions;

@Deprecated
public final class NativeAdOptions
{

    /**
     * Final fields copied from the builder at construction; their defaults come from the builder's
     * field initializers.
     */
    public final boolean returnUrlsForImages;

    public final int imageOrientation;

    public final int adChoicesPlacement;

    public final boolean requestMultipleImages;

    public final int mediaAspectRatio;

    public final VideoOptions videoOptions;

    public final boolean customMuteThisAd;

    /**
     * Copies each builder value once, so a builder left at its defaults yields returnUrlsForImages
     * false, imageOrientation -1, adChoicesPlacement 0, requestMultipleImages false,
     * mediaAspectRatio 1, customMuteThisAd false and videoOptions null.
     */
    public NativeAdOptions(final NativeAdOptionsBuilder builder, final BuilderAccess access)
    {
        this.returnUrlsForImages = NativeAdOptionsBuilder.readReturnUrls(builder);
        this.imageOrientation = NativeAdOptionsBuilder.readImageOrientation(builder);
        this.adChoicesPlacement = NativeAdOptionsBuilder.readAdChoicesPlacement(builder);
        this.requestMultipleImages = NativeAdOptionsBuilder.readRequestMultipleImages(builder);
        this.mediaAspectRatio = NativeAdOptionsBuilder.readMediaAspectRatio(builder);
        this.videoOptions = NativeAdOptionsBuilder.readVideoOptions(builder);
        this.customMuteThisAd = NativeAdOptionsBuilder.readCustomMuteThisAd(builder);
    }

    public final int getMediaAspectRatio()
    {
        return this.mediaAspectRatio;
    }

    @Deprecated
    public final int getImageOrientation()
    {
        return this.imageOrientation;
    }

    public final int getAdChoicesPlacement()
    {
        return this.adChoicesPlacement;
    }

    /**
     * Returns null when setVideoOptions was never called on the builder, since that builder field
     * has no initializer.
     */
    @RecentlyNullable
    public final VideoOptions getVideoOptions()
    {
        return this.videoOptions;
    }

    public final boolean shouldRequestMultipleImages()
    {
        return this.requestMultipleImages;
    }

    public final boolean shouldReturnUrlsForImages()
    {
        return this.returnUrlsForImages;
    }

    public final boolean shouldCustomMuteThisAd()
    {
        return this.customMuteThisAd;
    }

    /**
     * Mutable holder for option values; each setter overwrites one field and returns this so calls
     * chain, e.g. new
     * NativeAdOptionsBuilder().setMediaAspectRatio(2).setRequestMultipleImages(true).build().
     */
    public static final class NativeAdOptionsBuilder
    {

        public boolean returnUrlsForImages = false;

        /**
         * Stays -1 until setImageOrientation is called; the value is passed through unchecked.
         */
        public int imageOrientation = -1;

        public int adChoicesPlacement = 0;

        public boolean requestMultipleImages = false;

        public VideoOptions videoOptions;

        public int mediaAspectRatio = 1;

        public boolean customMuteThisAd = false;

        /**
         * Static accessors the NativeAdOptions constructor uses to pull each builder field; each
         * returns the field as it stands at call time.
         */
        public static boolean readReturnUrls(final NativeAdOptionsBuilder builder)
        {
            return builder.returnUrlsForImages;
        }

        public static int readImageOrientation(final NativeAdOptionsBuilder builder)
        {
            return builder.imageOrientation;
        }

        public static int readAdChoicesPlacement(final NativeAdOptionsBuilder builder)
        {
            return builder.adChoicesPlacement;
        }

        public static boolean readRequestMultipleImages(final NativeAdOptionsBuilder builder)
        {
            return builder.requestMultipleImages;
        }

        public static VideoOptions readVideoOptions(final NativeAdOptionsBuilder builder)
        {
            return builder.videoOptions;
        }

        public static int readMediaAspectRatio(final NativeAdOptionsBuilder builder)
        {
            return builder.mediaAspectRatio;
        }

        public static boolean readCustomMuteThisAd(final NativeAdOptionsBuilder builder)
        {
            return builder.customMuteThisAd;
        }

        /**
         * Each call makes a new NativeAdOptions from the builder's current values, so one builder
         * can produce several option objects, and later setter calls affect only objects built
         * after them.
         */
        @RecentlyNonNull
        public final NativeAdOptions build()
        {
            return new NativeAdOptions(this, null);
        }

        @RecentlyNonNull
        public final NativeAdOptionsBuilder setMediaAspectRatio(final int mediaAspectRatio)
        {
            // No range check: any int is stored and later copied as is.
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        @Deprecated
        @RecentlyNonNull
        public final NativeAdOptionsBuilder setImageOrientation(final int imageOrientation)
        {
            this.imageOrientation = imageOrientation;
            return this;
        }

        @RecentlyNonNull
        public final NativeAdOptionsBuilder setAdChoicesPlacement(final int adChoicesPlacement)
        {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        @RecentlyNonNull
        public final NativeAdOptionsBuilder setCustomMuteThisAd(final boolean flag)
        {
            this.customMuteThisAd = flag;
            return this;
        }

        @RecentlyNonNull
        public final NativeAdOptionsBuilder setRequestMultipleImages(final boolean flag)
        {
            this.requestMultipleImages = flag;
            return this;
        }

        @RecentlyNonNull
        public final NativeAdOptionsBuilder setReturnUrlsForImages(final boolean flag)
        {
            this.returnUrlsForImages = flag;
            return this;
        }

        @RecentlyNonNull
        public final NativeAdOptionsBuilder setVideoOptions(@RecentlyNonNull final VideoOptions options)
        {
            // Stores the reference itself, so every options object built afterwards shares this
            // same VideoOptions instance.
            this.videoOptions = options;
            return this;
        }

    }

}
