/*
 * Linear layout manager whose vertical scrolling is always disabled.
 */
package com.tools.countdown.ui.clock

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollerLinearLayoutManager(context: Context) :
    LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
