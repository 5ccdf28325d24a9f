// Stand-in for the maker's ad SDK com.jallenia.ad (SQAdManager), which may not be fetched. It shows
// no ads.
package com.jallenia.ad

import android.app.Activity
import android.view.ViewGroup
import com.jallenia.ad.listener.FeedAdListener

/** Ad entry point of the base screens: every ad is empty, a reward ad grants its reward at once. */
object SQAdManager {

    /** Whether the app has just come back from the background with an ad to show. */
    fun isFromBack(): Boolean = false

    /** Whether only the splash ad is enabled. */
    fun isOnlySplashAd(): Boolean = false

    /** Leaves [container] empty. */
    fun loadAd(activity: Activity, container: ViewGroup, tag: String) {}

    fun showBannerAd(activity: Activity) {}

    /** No feed ad is served, so the load fails at once. */
    fun showFeedAd(activity: Activity, container: ViewGroup, tag: String, listener: FeedAdListener) {
        listener.onAdLoadedFail()
    }

    fun showRewardAd(activity: Activity, onReward: () -> Unit, onClose: () -> Unit) {
        onReward()
        onClose()
    }
}
