/*
 * Frame layout that holds a media content object and an image scale type; the two setters only
 * store values in public fields, and no code here adds child views or reads the fields back.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

import app.media.MediaContent;

@Deprecated
public class MediaContentView extends FrameLayout
{

    public MediaContent mediaContent;

    public ImageView.ScaleType imageScaleType;

    public MediaContentView(@RecentlyNonNull final Context context)
    {
        super(context);
    }

    public void setImageScaleType(@RecentlyNonNull final ImageView.ScaleType scaleType)
    {
        this.imageScaleType = scaleType;
    }

    public void setMediaContent(@RecentlyNonNull final MediaContent content)
    {
        this.mediaContent = content;
    }

}
