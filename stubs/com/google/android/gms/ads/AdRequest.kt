// Stand-in for Mobile Ads' com.google.android.gms.ads.AdRequest (play-services-ads cannot be had
// here): the request that AdView.loadAd takes, built by its Builder.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }
}
