package com.tools.countdown.ui.mine.fragment

import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.FragmentUserBinding
import unnamed.DialogHelper

/**
 * 我的: the fourth tab. It has no data of its own, so it uses the generic base view model.
 */
class MineFragment : BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_user

    override fun initView() {
        mDataBinding.run {
            ImmersionBar.with(this@MineFragment)
                .statusBarDarkFont(true)
                .statusBarView(vStatusBar)
                .init()
            // 联系客服
            llContactService.setOnClickListener {
                DialogHelper.showContactServiceDialog(requireActivity())
            }
        }
    }
}
