/*
 * Fills rows of item type 2 in a multi-type list with feed ads and caches each rendered ad view in
 * the view model's feedViewMap, keyed by the row position as a string. When scrolling stops, or on
 * the first data change, the adapter reads the visible range from the layout manager. It picks the
 * first ad row in that range with no cached view and re-binds it with payload 1. That payload bind
 * asks the host activity for an ad, while a plain bind only re-attaches a cached view. initData
 * needs the adapter already attached to a RecyclerView, since it reads recyclerView.
 */
package com.tools.countdown.ui.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.google.gson.Gson
import com.memohkfy.handnote.R
import unnamed.AppLogger
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.show

open class BaseAdMultiItemQuickAdapter<T : MultiItemEntity>(private val viewModel: BaseViewModel<*>) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>() {

    init {
        // Items whose itemType is 2 are ad slots inflated from a layout holding the fl_ad
        // container.
        addItemType(2, R.layout.adapter_common_ad)
    }
    /**
     * Updated on every onScrolled and read when an ad finishes rendering, to decide whether to
     * show it.
     */
    private var lastVisiblePosition = 0
    private var firstVisiblePosition = 0
    /**
     * Stays true until the scroll state changes, so each onScrolled during that time triggers
     * another ad check.
     */
    private var scrollIdle = false
    /**
     * Set when a payload bind starts a request and cleared by its callback, so no second request
     * starts while one is pending.
     */
    private var isAdLoading = false


    /**
     * Makes the delayed initial check run only on the first full data change.
     */
    private var isFirstLoad = true



    /**
     * 按当前可见范围加载信息流
     */
    private fun loadFeed() {
        val layoutManager = recyclerView.layoutManager ?: return
        val pair = getVisibleItemsRange(layoutManager)
        val start = pair.first
        val end = pair.second
        AppLogger.log("feed_tag", "visible range $start to $end ")


        loadFeed(start, end)
    }

    /**
     * Returns (-1, -1) for layout managers other than linear or staggered, which loadFeed(start,
     * end) then rejects.
     */
    private fun getVisibleItemsRange(layoutManager: RecyclerView.LayoutManager): Pair<Int, Int> {
        var start = -1
        var end = -1

        when (layoutManager) {
            is LinearLayoutManager -> {
                start = layoutManager.findFirstVisibleItemPosition()
                end = layoutManager.findLastVisibleItemPosition()

            }

            is StaggeredGridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                // RecyclerView 式列表中可见的第一个项目的索引位置
                val firstVisibleItemPositions = IntArray(spanCount)
                // RecyclerView 式列表中可见的最后一个项目的索引位置
                val lastVisibleItemPositions = IntArray(spanCount)
                // RecyclerView中，可见项目的第一个位置
                layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions)
                // RecyclerView中，可见项目的最后一个位置
                layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)

                // For a staggered grid, start is the smallest first-visible position over all
                // spans and end the largest last-visible one: firsts [3, 5] and lasts [9, 8] give
                // 3..9.
                start = firstVisibleItemPositions[0]
                end = lastVisibleItemPositions[0]

                //取每一列第一个可见位置中最小的那个
                for (i in 1 until spanCount) {
                    if (start > firstVisibleItemPositions[i]) {
                        start = firstVisibleItemPositions[i]
                    }
                }
                //取每一列最后一个可见位置中最大的那个
                for (i in 1 until spanCount) {
                    if (end < lastVisibleItemPositions[i]) {
                        end = lastVisibleItemPositions[i]
                    }
                }
            }

        }
        return start to end
    }

    /**
     * 加载feed
     */
    private fun loadFeed(start: Int, end: Int) {

        // Rejects the -1 markers and any range reaching past the data, for example a layout that
        // is stale after the list shrank.
        if (start < 0 || end < 0) return
        if (start >= data.size) return
        if (end >= data.size) return

        AppLogger.log("feed_tag", "loadFeed visible from $start, end $end")
        // Only the first matching row is chosen per call. With range 4..10, ad rows at 5 (cached)
        // and 8 (not cached), 8 is picked.
        val adPosition = (start..end).firstOrNull { position ->
            val item = this@BaseAdMultiItemQuickAdapter.getItem(position)
            AppLogger.log("feed_tag", "FeedAd:itemType:${item.itemType}")
            val adView = viewModel.feedViewMap[position.toString()]
            item.itemType == 2 && adView == null
        }
        val position = adPosition ?: -1
        AppLogger.log("feed_tag", "loadFeed adPosition:$position")

        // The payload value 1 sends the bind to the payload convert below, which makes the real
        // request.
        if (position >= 0 && !isAdLoading) {
            notifyItemChanged(position, 1)
        }
    }

    /**
     * 设置可见区域的范围值
     */
    private fun setVisiblePositions(first: Int, last: Int) {
        firstVisiblePosition = first
        lastVisiblePosition = last
    }

    private fun setVisiblePositions() {
        val layoutManager = recyclerView.layoutManager ?: return
        val pair = getVisibleItemsRange(layoutManager)
        val start = pair.first
        val end = pair.second
        setVisiblePositions(start, end)
    }


    fun initData() {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadFeed()
                    }
                }

                // RecyclerView can call onScrolled while idle, for instance after a layout pass,
                // so scrollIdle lets that also start a check.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (scrollIdle) {
                        loadFeed()
                    }

                    // Keeps the stored range current so a render callback can tell whether its row
                    // is still on screen.
                    setVisiblePositions()
                }
            },
        )


        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (isFirstLoad) {
                    // The one-second delay gives the list time to lay out before the visible range
                    // is read.
                    recyclerView.postDelayed({
                        loadFeed()
                    }, 1000)
                    isFirstLoad = false
                }
            }
        })
    }


    fun submitList(list: List<T>) {
        super.setList(list)
        loadFeed()
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        AppLogger.log("feed_tag", "loadFeed payloads:${Gson().toJson(payloads)}")

        if (payloads.isNotEmpty()) {
            payloads.forEach {
                // Any other payload goes to super.convert once per payload.
                if (it == 1) {
                    val flAd = holder.getView<FrameLayout>(R.id.fl_ad)
                    val layoutPosition = holder.layoutPosition
                    AppLogger.log("feed_tag", "position:$layoutPosition")
                    isAdLoading = true
                    // The row's layout position is the cache key. The callback runs on success or
                    // failure, so the loading flag is cleared again.
                    loadFeed(
                        context,
                        flAd,
                        layoutPosition.toString(),
                        viewModel.feedViewMap,
                        true
                    ) {
                        isAdLoading = false
                    }
                } else {
                    super.convert(holder, item, payloads)
                }
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * Clears the container, then either reuses the cached view for id or, only when realRequest is
     * true, requests a new ad. With no cached view and no request, the container stays empty and
     * callBack is not called.
     */
    protected fun loadFeed(
        context: Context,
        flAd: ViewGroup,
        id: String,
        adMap: MutableMap<String, View>,
        realRequest: Boolean = false,
        callBack: () -> Unit = {}
    ) {
        flAd.removeAllViews()
        flAd.show()
        AppLogger.log("feed_tag", "====================")
        AppLogger.log("feed_tag", "id:$id")

        val feedView = adMap[id]
        // A View can have only one parent, so a cached ad is detached from its previous container
        // before it is added here.
        if (feedView != null) {
            AppLogger.log("feed_tag", "feedView不是null")

            (feedView.parent as? ViewGroup)?.removeView(feedView)
            flAd.show()
            flAd.addView(feedView)

            callBack()


        } else {

            // The cast means the adapter's context must be a BaseActivity, or a ClassCastException
            // is thrown.
            if (realRequest) {
                AppLogger.log("feed_tag", "请求广告")
                (context as BaseActivity<*, *>).showFeedAd(
                    flAd,
                    "",
                    false,
                    object : FeedAdListener {
                        override fun onRenderSuccess(adView: View, width: Float, height: Float) {
                            super.onRenderSuccess(adView, width, height)
                            AppLogger.log(
                                "feed_tag",
                                "id:$id,first:$firstVisiblePosition,last:$lastVisiblePosition"
                            )

                            // The holder may have been recycled for another row while the ad
                            // rendered. The ad is attached only if id still lies in the visible
                            // range, and a non-numeric id counts as 0. With id "8" and range 3..7
                            // it is not shown.
                            val range = firstVisiblePosition..lastVisiblePosition
                            if ((id.toIntOrNull() ?: 0) in range) {
                                flAd.removeAllViews()
                                flAd.show()
                                flAd.addView(adView)
                            }

                            // Cached even when not attached, so the next bind of that row shows it
                            // without a new request.
                            adMap[id] = adView

                            callBack()

                        }

                        override fun onRenderFail() {
                            super.onRenderFail()
                            callBack()
                        }

                        // Failures also clear the loading flag, so the next idle scroll can try
                        // this row again.
                        override fun onAdLoadedFail() {
                            super.onAdLoadedFail()
                            callBack()
                        }
                    }
                )
            }


        }


    }

    /**
     * A plain bind never requests an ad. It only shows a cached one, and uncached ad rows stay
     * empty until loadFeed picks them.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        if (holder.itemViewType == 2) {
            val flAd = holder.getView<FrameLayout>(R.id.fl_ad)
            val layoutPosition = holder.layoutPosition
            AppLogger.log("feed_tag", "position:$layoutPosition")
            loadFeed(context, flAd, layoutPosition.toString(), viewModel.feedViewMap)
        }

    }
}
