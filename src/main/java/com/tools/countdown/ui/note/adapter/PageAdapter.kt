/*
 * Feeds a ViewPager exactly two pages, each a fresh inflation of the note fragment layout. Page
 * views are added to the container when created and removed when destroyed.
 */
package com.tools.countdown.ui.note.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.memohkfy.handnote.R

/**
 * 便签页面可左右滑动的适配器
 */
class PageAdapter : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = 2

    /**
     * The layout is inflated with attachToRoot false and the view is added by hand. The returned
     * view is itself the page object that isViewFromObject compares against.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(
            R.layout.fragment_note,
            container, false
        )
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

}
