/*
 * Declares a template-based ad that reports its template id, plus callbacks that fire when such an
 * ad loads and when one of its named assets is clicked.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public interface CustomTemplateAd
{

    @RecentlyNonNull
    String getTemplateId();

    public interface AdLoadListener
    {
        void onAdLoaded(@RecentlyNonNull final CustomTemplateAd ad);

    }

    public interface AdClickListener
    {
        void onCustomClick(@RecentlyNonNull final CustomTemplateAd ad, @RecentlyNonNull final String assetName);

    }

}
