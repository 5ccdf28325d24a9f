/*
 * Binds notes into list or card rows with action buttons and forwards each tap to
 * OnNoteActionListener together with the note. Type 3 rows are notes. Type 2 rows are handed to
 * the BaseAdMultiItemQuickAdapter parent, which is built with the view model. Types 0, 1 and 4
 * only get their layouts inflated. The current ShowStyle decides each row's size and layout on
 * every bind, and setShowStyle switches it and redraws all rows.
 */
package com.tools.countdown.ui.note.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseViewModel
import com.memohkfy.handnote.R
import com.tools.countdown.bean.NoteMultipleBean
import com.tools.countdown.ui.base.BaseAdMultiItemQuickAdapter
import unnamed.OnNoteActionListener
import unnamed.ShowStyle
import unnamed.DateUtils
import unnamed.DensityUtil
import unnamed.hide
import unnamed.show
import java.util.Date

/**
 * 便签适配器
 */
class NoteAdapter(
    viewModel: BaseViewModel<*>,
    showStyle: ShowStyle = ShowStyle.List,
    autoShowStyle: Boolean = true,
    private val onNoteActionListener: OnNoteActionListener
) : BaseAdMultiItemQuickAdapter<NoteMultipleBean>(viewModel) {

    // 便签显示类型
    private var showStyle: ShowStyle = showStyle

    private var autoShowStyle: Boolean = autoShowStyle

    /**
     * Type 3 is a note, type 4 the empty state, and types 0 and 1 use their own layouts, which get
     * no binding in convert.
     */
    init {
        addItemType(3, R.layout.adapter_note)
        addItemType(4, R.layout.adapter_note_empty)
        addItemType(0, R.layout.adpater_note_top)
        addItemType(1, R.layout.adpater_note_new)
    }

    override fun convert(holder: BaseViewHolder, item: NoteMultipleBean) {
        when (item.itemType) {
            3 -> {
                // These two ids are resolved through com.jallenia.ad.R, so the note layout must
                // contain views carrying those ids.
                val tvContent = holder.getView<TextView>(com.jallenia.ad.R.id.tv_content)
                val tvTime = holder.getView<TextView>(com.jallenia.ad.R.id.tv_time)
                val tvTop = holder.getView<ShapeTextView>(R.id.tv_top)
                val tvMove = holder.getView<ShapeTextView>(R.id.tv_move)
                val tvRecycler = holder.getView<ShapeTextView>(R.id.tv_recycler)
                val tvDelete = holder.getView<ShapeTextView>(R.id.tv_delete)
                val tvRestore = holder.getView<ShapeTextView>(R.id.tv_restore)
                val llDefault = holder.getView<LinearLayout>(R.id.ll_default)
                val llRecycler = holder.getView<LinearLayout>(R.id.ll_recycler)
                // Height, line count and the actions' orientation are set on every bind because a
                // recycled view may carry the other style: list rows are 72dp and one line, cards
                // 180dp and up to five lines with the actions stacked.
                val isList = showStyle == ShowStyle.List
                llDefault.orientation = if (isList) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                llRecycler.orientation = llDefault.orientation
                tvContent.maxLines = if (isList) 1 else 5
                // The params are assigned back to the view because that requests a new layout.
                // Changing lp.height alone would not be applied to a view that is already laid
                // out.
                val lp = holder.itemView.layoutParams
                lp.height = DensityUtil.dp(if (isList) 72 else 180)
                holder.itemView.layoutParams = lp
                // bean must be non-null for a type 3 row, or the !! throws.
                tvContent.text = item.bean!!.content
                // A note in the recycle bin (-1) offers restore and delete, any other note pin,
                // move and recycle.
                if (item.bean.labelId == -1) {
                    llDefault.hide()
                    llRecycler.show()
                } else {
                    llDefault.show()
                    llRecycler.hide()
                }
                // updateTimestamp is passed to java.util.Date, so it is read as milliseconds since
                // the epoch.
                tvTime.text = DateUtils.formatDateTime(Date(item.bean.updateTimestamp))
                // All five action listeners are set even though only one action group is visible.
                // Each hands over the note bound at this moment, so a recycled row never reports
                // an earlier note.
                tvTop.setOnClickListener {
                    onNoteActionListener.onTop(item.bean)
                }
                tvMove.setOnClickListener {
                    onNoteActionListener.onMove(item.bean)
                }
                tvRecycler.setOnClickListener {
                    onNoteActionListener.onRecycle(item.bean)
                }
                tvDelete.setOnClickListener {
                    onNoteActionListener.onDelete(item.bean)
                }
                tvRestore.setOnClickListener {
                    onNoteActionListener.onRestore(item.bean)
                }
                holder.itemView.setOnClickListener {
                    onNoteActionListener.onItemClick(item.bean)
                }
            }
            // Rows of type 2 are bound by the parent class.
            2 -> {
                super.convert(holder, item)
            }
        }
    }

    /**
     * 设置便签显示的方式
     */
    fun setShowStyle(style: ShowStyle) {
        // Rebinding every row makes visible rows take the new height, line count and orientation
        // at once.
        this.showStyle = style
        this.notifyDataSetChanged()
    }

}
