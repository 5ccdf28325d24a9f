// Stand-in for the maker's library com.jallenia.base (SplashBaseActivity), which may not be fetched.
package com.jallenia.base.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jallenia.ad.SQAdManager

/** Base of a splash screen, which loads the splash page ad. */
abstract class SplashBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    fun loadSplashPageAd(container: ViewGroup, tag: String) {
        SQAdManager.loadAd(this, container, tag)
    }
}
