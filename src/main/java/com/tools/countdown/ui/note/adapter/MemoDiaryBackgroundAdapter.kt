/*
 * Shows each drawable resource id as a background preview. A tapped preview is reported through
 * onBackgroundSelected with its resource id.
 */
package com.tools.countdown.ui.note.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.memohkfy.handnote.R

/**
 * 备忘录背景图片适配器
 */
class MemoDiaryBackgroundAdapter(private val onBackgroundSelected: (Int) -> Unit) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_memo_diary_background) {

    override fun convert(holder: BaseViewHolder, imageResId: Int) {
        val ivBackground = holder.getView<ImageView>(R.id.iv_background)
        ivBackground.setImageResource(imageResId)
        // The lambda captures this bind's id, so a recycled view reports the image it currently
        // shows.
        ivBackground.setOnClickListener { onBackgroundSelected.invoke(imageResId) }
    }

}
