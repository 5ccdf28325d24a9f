package com.tools.countdown.bean

import androidx.fragment.app.Fragment

/**
 * 主页底部的一个tab: its name, its icons when selected and not, and its page.
 */
data class TabItemBean(
    val tabName: String,
    val tabSelectedIcon: Int,
    val tabDefaultIcon: Int,
    val tabFragment: Fragment
)
