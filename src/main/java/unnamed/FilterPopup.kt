package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.tools.countdown.databinding.PopupNoteFilterBinding

/**
 * The notes list's sort order (time or name) and show style, shown under the filter icon. It
 * starts at the list's defaults, time and List; a choice closes the popup and, when it differs
 * from the current one, goes to the listener.
 */
class FilterPopup(activity: Activity, private val listener: FilterListener) {
    private val binding = PopupNoteFilterBinding.inflate(activity.layoutInflater)
    private var sortStyle = SortStyle.TIME
    private var showStyle = ShowStyle.List

    private val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        isFocusable = true
        // A non-null background lets touches outside the popup dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    init {
        binding.apply {
            tvSortTime.setOnClickListener { chooseSort(SortStyle.TIME) }
            tvSortName.setOnClickListener { chooseSort(SortStyle.NAME) }
            tvStyleList.setOnClickListener { chooseShow(ShowStyle.List) }
            tvStyleCard.setOnClickListener { chooseShow(ShowStyle.Card) }
        }
        markChoices()
    }

    fun show(anchor: View) {
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(anchor)
        }
    }

    private fun chooseSort(style: SortStyle) {
        popupWindow.dismiss()
        if (style == sortStyle) return
        sortStyle = style
        markChoices()
        listener.onSortStyleChanged(style)
    }

    private fun chooseShow(style: ShowStyle) {
        popupWindow.dismiss()
        if (style == showStyle) return
        showStyle = style
        markChoices()
        listener.onShowStyleChanged(style)
    }

    /** The current choices are green, the others dark grey. */
    private fun markChoices() {
        binding.apply {
            mark(tvSortTime, sortStyle == SortStyle.TIME)
            mark(tvSortName, sortStyle == SortStyle.NAME)
            mark(tvStyleList, showStyle == ShowStyle.List)
            mark(tvStyleCard, showStyle == ShowStyle.Card)
        }
    }

    private fun mark(view: TextView, chosen: Boolean) {
        view.setTextColor(Color.parseColor(if (chosen) "#FF46B500" else "#FF282828"))
    }
}
