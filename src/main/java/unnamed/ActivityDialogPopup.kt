/*
 * Shows a full-width drop-down popup under an anchor view and fills its three-column grid with
 * selectable backgrounds. The popup and its binding are created once with the object, and closing
 * it runs the onDismiss callback. bindBackgrounds sets up the list and show displays it, and the
 * two can be called in either order. A tapped cell's value is looked up in the supplied map and
 * passed to onSelect.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.tools.countdown.databinding.DialogMemoDiaryBackgroundBinding
import com.tools.countdown.ui.note.adapter.MemoDiaryBackgroundAdapter

class ActivityDialogPopup(private val activity: Activity, onDismiss: () -> Unit) {
    // 创建弹窗
    private val binding = DialogMemoDiaryBackgroundBinding.inflate(activity.layoutInflater)
    private val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        // A focusable popup takes input focus, so closing it by back press or an outside touch
        // runs the dismiss listener.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            onDismiss.invoke()
        }
    }

    fun show(anchorView: View) {
        // Guarding on isShowing keeps repeated taps from showing the popup again while it is open.
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(anchorView)
        }
    }

    fun bindBackgrounds(data: HashMap<Int, Int>, onSelect: (Int) -> Unit) {
        binding.apply {
            recyclerView.layoutManager = GridLayoutManager(activity, 3)
            // Each call adds one more spacing decoration to the same RecyclerView.
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    DensityUtil.dp(10),
                    false
                )
            )
            // The adapter's value is used as a map key, and !! throws if the map has no entry for
            // it.
            val adapter = MemoDiaryBackgroundAdapter { pos ->
                onSelect(data[pos]!!)
            }
            recyclerView.adapter = adapter
            // Cells follow HashMap key order, not insertion order.
            adapter.setList(data.keys.toList())
        }
    }
}
