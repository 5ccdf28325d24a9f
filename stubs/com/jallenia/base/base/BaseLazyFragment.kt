// Stand-in for the maker's library com.jallenia.base (BaseLazyFragment), which may not be fetched.
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

/**
 * Page base: inflates [getLayoutId] as its binding, makes the view model [VM] named by the type
 * argument, then calls initView and initDataObserver. loadData runs once: at once, or on the
 * first resume when [isLazyLoadEnabled]; refreshData on each resume. Registers with EventBus
 * while its view lives when [isRegisterEventBus].
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM
    lateinit var mDataBinding: DB
    private var loaded = false

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initDataObserver() {}

    open fun loadData() {}

    /** Runs on every resume. */
    open fun refreshData() {}

    open fun isLazyLoadEnabled(): Boolean = false

    /** By default, a page with @Subscribe methods is registered. */
    open fun isRegisterEventBus(): Boolean = hasSubscriberMethods(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[viewModelClassOf<VM>(this)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isRegisterEventBus()) EventBus.getDefault().register(this)
        initView()
        initDataObserver()
        if (!isLazyLoadEnabled()) {
            loaded = true
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadData()
        }
        refreshData()
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
