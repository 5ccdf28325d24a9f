// Stand-in for the maker's ad SDK com.jallenia.ad (startover.AdInit), which may not be fetched.
package com.jallenia.ad.startover

/** What the ad SDK was set up with. */
object AdInit {
    /** The business id of this install, "" when none. */
    var businessId: String = ""

    /** Whether this install is on the ad blacklist. */
    var isBlackAd: Boolean = false
}
