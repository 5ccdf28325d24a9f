// Stand-in for the maker's library com.jallenia.base (BaseActivity), which may not be fetched.
package com.jallenia.base.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.FeedAdListener
import org.greenrobot.eventbus.EventBus

/**
 * Screen base: binds [getLayoutId] as content, makes the view model [VM] named by the type
 * argument, then calls initStatusBar, initTitleBar, initView, initDataObserver and loadData;
 * refreshData on each resume. Registers with EventBus while created when [isRegisterEventBus].
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
    lateinit var mDataBinding: DB

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initDataObserver() {}

    /** Runs once, after the views and observers are set up. */
    open fun loadData() {}

    /** Runs on every resume. */
    open fun refreshData() {}

    /** The view that stands in the status bar's place, sized to it. */
    open fun getStatusBarView(): View? = null

    open fun isStatusBarTransparent(): Boolean = false

    /** By default, a screen with @Subscribe methods is registered. */
    open fun isRegisterEventBus(): Boolean = hasSubscriberMethods(this)

    /** Whether this screen loads banner ads. */
    open fun shouldShowAd(): Boolean = false

    open fun initStatusBar() {
        val bar = ImmersionBar.with(this).statusBarDarkFont(true)
        if (isStatusBarTransparent()) bar.transparentStatusBar()
        getStatusBarView()?.let { bar.statusBarView(it) }
        bar.init()
    }

    open fun initTitleBar() {}

    /** Pads [titleBar] by the status bar height. */
    fun setupToolbar(titleBar: View) {
        ImmersionBar.setTitleBar(this, titleBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[viewModelClassOf<VM>(this)]
        if (isRegisterEventBus()) EventBus.getDefault().register(this)
        initStatusBar()
        initTitleBar()
        initView()
        initDataObserver()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun loadAd(container: ViewGroup, tag: String) {
        if (shouldShowAd()) SQAdManager.loadAd(this, container, tag)
    }

    fun loadBannerAd(container: ViewGroup) {
        if (shouldShowAd()) SQAdManager.loadAd(this, container, javaClass.simpleName)
    }

    fun showBannerAd() {
        if (shouldShowAd()) SQAdManager.showBannerAd(this)
    }

    fun showFeedAd(container: ViewGroup, tag: String, cache: Boolean, listener: FeedAdListener) {
        SQAdManager.showFeedAd(this, container, tag, listener)
    }

    /** Runs [onReward] once the reward ad grants its reward, then [onClose] when it closes. */
    fun showRewardAd(onReward: () -> Unit, onClose: () -> Unit = {}) {
        SQAdManager.showRewardAd(this, onReward, onClose)
    }
}
