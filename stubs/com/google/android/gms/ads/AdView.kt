// Stand-in for Mobile Ads' com.google.android.gms.ads.AdView (play-services-ads cannot be had
// here): a plain placeholder view; loadAd does nothing.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun loadAd(request: AdRequest) {
    }
}
