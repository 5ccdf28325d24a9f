// Stand-in for the maker's library com.jallenia.base (BaseViewModel), which may not be fetched.
package com.jallenia.base.base

import android.view.View
import androidx.lifecycle.ViewModel

/**
 * View model of the base screens; [R] is only a type tag. Keeps the feed ad views that
 * BaseAdMultiItemQuickAdapter caches, keyed by adapter position.
 */
open class BaseViewModel<R> : ViewModel() {
    val feedViewMap: MutableMap<String, View> = mutableMapOf()
}
