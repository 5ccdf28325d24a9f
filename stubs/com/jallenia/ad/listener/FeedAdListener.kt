// Stand-in for the maker's ad SDK com.jallenia.ad (listener.FeedAdListener), which may not be fetched.
package com.jallenia.ad.listener

import android.view.View

/** Outcome of a feed ad request. */
interface FeedAdListener {
    fun onRenderSuccess(adView: View, width: Float, height: Float) {}

    fun onRenderFail() {}

    fun onAdLoadedFail() {}
}
