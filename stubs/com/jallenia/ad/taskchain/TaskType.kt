// Stand-in for the maker's ad SDK com.jallenia.ad (taskchain.TaskType), which may not be fetched.
package com.jallenia.ad.taskchain

/** A step of the start task chain: the app's own steps, or an interstitial ad. */
enum class TaskType {
    PRIVACY,
    CUSTOM_1,
    CUSTOM_2,
    INTERSTITIAL_1,
    INTERSTITIAL_2,
    INTERSTITIAL_3,
}
