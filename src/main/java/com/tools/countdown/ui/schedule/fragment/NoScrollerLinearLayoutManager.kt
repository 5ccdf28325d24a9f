/*
 * A vertical LinearLayoutManager whose canScrollVertically always returns false, so the
 * RecyclerView using it cannot scroll vertically.
 */
package com.tools.countdown.ui.schedule.fragment

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollerLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        //禁止recyclerview滑动
        return false
    }
}
