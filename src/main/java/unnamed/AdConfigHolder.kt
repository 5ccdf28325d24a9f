package unnamed

/**
 * The app's ad settings. There is no config server: the values below are the settings.
 */
class AdConfig {
    /** The one ad switch: ad slots in the lists, the tabs' ad icons, the guide dialog's ad. */
    var adShow = true

    /** Ad-free: no interstitial is queued at start. */
    var adFree = false

    /** Local pages, no server. */
    val userAgreementUrl = "file:///android_asset/user_agreement.html"
    val privacyPolicyUrl = "file:///android_asset/privacy_policy.html"

    fun isAdShow(): Boolean = adShow

    fun isAdFree(): Boolean = adFree
}

/**
 * Holds the ad config and answers whether a free use is left.
 */
object AdConfigHolder {
    val config = AdConfig()

    /** True while the stored FREE_USE_COUNT is above 0 (a missing count reads as 0). */
    fun hasFreeUse(): Boolean = (SpHelper.get("FREE_USE_COUNT", 0) as Int) > 0

    /** Turns the ad switch off while the feed ads are hidden, on again when they come back. */
    fun setFeedAdHidden(hidden: Boolean) {
        config.adShow = !hidden
    }
}
