/*
 * Builds a popup panel for choosing text size, alignment and color, and reports each change to a
 * TextStyleListener. show anchors the popup below a view; bind fills it from starting values and
 * wires click handlers that keep the current choices in locals those handlers capture. Size clicks
 * go through decreaseTextSize and increaseTextSize, which keep the size within 11..40 and call
 * updateSizeButtons to grey or restore the buttons, using the two reached flags. The alignment
 * buttons are styled with the shared SelectedStyler and UnselectedStyler objects. Set the listener
 * before bind, or the first alignment callback is lost.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.DialogMemoDiaryTextStyleBinding
import com.tools.countdown.db.entity.MemoDiaryTextAlign
import com.tools.countdown.ui.note.adapter.TextColorAdapter
import com.tools.countdown.ui.note.viewmodel.AddMemoDiaryViewModel
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

/**
 *    desc   : 文字样式
 */
class TextStyleDialog(
    private val activity: Activity,
    onDismiss: () -> Unit
) {
    private val binding = DialogMemoDiaryTextStyleBinding.inflate(activity.layoutInflater)

    /**
     * Null until setOnTextStyleChangedListener is called; every notification goes through a safe
     * call, so changes made before then are dropped.
     */
    private var textStyleListener: TextStyleListener? = null

    // 原先是否最小值enable状态
    private var minSizeReached = false

    // 原先是否最大值enable状态
    private var maxSizeReached = false

    /**
     * Spans the full width and wraps the inflated layout's height; however the popup is dismissed,
     * the onDismiss passed to the constructor runs.
     */
    private val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        // Focusable so the popup takes input focus, such as the back key, while it is shown.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            onDismiss()
        }
    }

    fun setOnTextStyleChangedListener(onTextStyleChangedListener: TextStyleListener) {
        textStyleListener = onTextStyleChangedListener
    }

    /**
     * 显示
     */
    fun show(view: View) {
        // Prevents showing the same popup a second time while it is already up.
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(view)
        }
    }

    fun bind(textSize: Float, textColor: Int, textAlign: MemoDiaryTextAlign) {
        // Mutable copies captured by the click lambdas below; each handler writes its result back,
        // so the next click starts from the latest value rather than the bound one.
        var showTextSize = textSize
        var showTextColor = textColor
        var showTextAlign = textAlign
        binding.run {
            // Shown as a whole number, so 14.0f appears as 14.
            tvTextSize.text = showTextSize.toInt().toString()

            // 处理点击事件
            flDecreaseSize.setOnClickListener { showTextSize = decreaseTextSize(showTextSize) }
            // decreaseTextSize and increaseTextSize return the new size, unchanged at a limit, and
            // each click stores it back into showTextSize.
            flIncreaseSize.setOnClickListener { showTextSize = increaseTextSize(showTextSize) }
            // Styles the chosen alignment button as selected and the other two as unselected, then
            // notifies the listener; it runs once right away and again on every alignment click.
            val updateAlign = {
                when (showTextAlign) {
                    MemoDiaryTextAlign.START -> {
                        SelectedStyler(flTextAlignLeft, ivTextAlignLeft, R.drawable.ic_text_align_left_select)
                        UnselectedStyler(flTextAlignRight, ivTextAlignRight, R.drawable.ic_text_align_right_default)
                        UnselectedStyler(flTextAlignMiddle, ivTextAlignMiddle, R.drawable.ic_text_align_middle_default)
                    }
                    MemoDiaryTextAlign.MIDDLE -> {
                        SelectedStyler(flTextAlignMiddle, ivTextAlignMiddle, R.drawable.ic_text_align_middle_select)
                        UnselectedStyler(flTextAlignLeft, ivTextAlignLeft, R.drawable.ic_text_align_left_default)
                        UnselectedStyler(flTextAlignRight, ivTextAlignRight, R.drawable.ic_text_align_right_default)
                    }
                    MemoDiaryTextAlign.END -> {
                        SelectedStyler(flTextAlignRight, ivTextAlignRight, R.drawable.ic_text_align_right_select)
                        UnselectedStyler(flTextAlignLeft, ivTextAlignLeft, R.drawable.ic_text_align_left_default)
                        UnselectedStyler(flTextAlignMiddle, ivTextAlignMiddle, R.drawable.ic_text_align_middle_default)
                    }
                }
                textStyleListener?.onTextAlignChanged(showTextAlign)
            }
            // The first call paints the bound alignment and also fires onTextAlignChanged with it,
            // which reaches the listener only if it was set before bind.
            updateAlign()
            flTextAlignLeft.setOnClickListener {
                showTextAlign = MemoDiaryTextAlign.START
                updateAlign()
            }
            flTextAlignMiddle.setOnClickListener {
                showTextAlign = MemoDiaryTextAlign.MIDDLE
                updateAlign()
            }
            flTextAlignRight.setOnClickListener {
                showTextAlign = MemoDiaryTextAlign.END
                updateAlign()
            }
            // 文字颜色
            rvTextColor.apply {
                // Horizontal and not reversed, so the colors run left to right.
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                // The divider is transparent, so it only adds 22 dp of spacing between color
                // items.
                addItemDecoration(
                    VerticalDividerItemDecoration.Builder(activity)
                        .size(DensityUtil.dp(22))
                        .color(Color.TRANSPARENT)
                        .build()
                )
                // The adapter starts with the bound color selected.
                adapter = TextColorAdapter(showTextColor).let { adapter ->
                    adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                        showTextColor = AddMemoDiaryViewModel.TEXT_COLOR[position]
                        // position indexes the same TEXT_COLOR list passed to setList, so it maps
                        // to the clicked color; the adapter marks that color selected before the
                        // listener hears of it.
                        adapter.setSelectedColor(showTextColor)
                        textStyleListener?.onTextColorChanged(showTextColor)
                    }
                    adapter.setList(AddMemoDiaryViewModel.TEXT_COLOR)
                    adapter
                }
            }
        }
    }

    /**
     * Compares the new size with the exact limits 11f and 40f. At a limit it greys that button and
     * sets its flag; between the limits it restores only a button whose flag shows it was greyed,
     * then clears both flags. Example: 12 to 11 greys decrease, and 11 to 12 restores it.
     */
    private fun updateSizeButtons(newSize: Float) {
        when (newSize) {
            11f -> {
                minSizeReached = true
                // This is the same fill UnselectedStyler uses for an option that is not chosen.
                binding.flDecreaseSize.shapeBuilder?.setSolidColor(Color.parseColor("#66333333"))?.into(binding.flDecreaseSize)
                binding.ivDecreaseSize.setImageResource(R.drawable.ic_text_size_smaller_disable)
            }
            40f -> {
                maxSizeReached = true
                binding.flIncreaseSize.shapeBuilder?.setSolidColor(Color.parseColor("#66333333"))?.into(binding.flIncreaseSize)
                binding.ivIncreaseSize.setImageResource(R.drawable.ic_text_size_bigger_disable)
            }
            else -> {
                if (minSizeReached) {
                    binding.flDecreaseSize.shapeBuilder?.setSolidColor(Color.parseColor("#ff333333"))?.into(binding.flDecreaseSize)
                    binding.ivDecreaseSize.setImageResource(R.drawable.ic_text_size_smaller)
                }
                if (maxSizeReached) {
                    binding.flIncreaseSize.shapeBuilder?.setSolidColor(Color.parseColor("#ff333333"))?.into(binding.flIncreaseSize)
                    binding.ivIncreaseSize.setImageResource(R.drawable.ic_text_size_bigger)
                }
                // Both flags are cleared after restoring, so the next size between the limits
                // skips the restyle.
                minSizeReached = false
                maxSizeReached = false
            }
        }
    }

    /**
     * At or below 11 the size comes back unchanged, with no text update or callback, but
     * updateSizeButtons still runs and reapplies the disabled look at 11.
     */
    private fun decreaseTextSize(showTextSize: Float): Float {
        var size = showTextSize
        if (size > 11) {
            size--
            binding.tvTextSize.text = size.toInt().toString()
            textStyleListener?.onTextSizeChanged(size)
        }
        updateSizeButtons(size)
        return size
    }

    /**
     * Works like decreaseTextSize with an upper bound of 40: 39 becomes 40 and is reported, while
     * 40 stays 40 and is not reported.
     */
    private fun increaseTextSize(showTextSize: Float): Float {
        var size = showTextSize
        if (size < 40) {
            size++
            binding.tvTextSize.text = size.toInt().toString()
            textStyleListener?.onTextSizeChanged(size)
        }
        updateSizeButtons(size)
        return size
    }
}
