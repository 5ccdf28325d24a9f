/*
 * Builds and shows each of the app's modal dialogs from a layout binding, wires its buttons to
 * caller callbacks, and returns the shown Dialog, or for the move-label dialog its binding. Nearly
 * every method follows one order: inflate, fill views and listeners, set the content view, stretch
 * the window to match parent on show, block cancelling, then show. Label and note beans passed in
 * are changed in place before being handed back. The common dialog is the one method that sets
 * cancelable to true.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.CustomDialog
import com.didichuxing.doraemonkit.util.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.DialogAddLabelBinding
import com.tools.countdown.databinding.DialogCommonBinding
import com.tools.countdown.databinding.DialogGuideBinding
import com.tools.countdown.databinding.DialogLabelMoreBinding
import com.tools.countdown.databinding.DialogMoveLabelBinding
import com.tools.countdown.databinding.DialogNoteRemindBinding
import com.tools.countdown.db.entity.ClockBean
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.NoteBean
import com.tools.countdown.ui.note.adapter.DialogLabelColorAdapter
import com.tools.countdown.ui.note.adapter.DialogMoveLabelAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DialogHelper {
    /**
     * Since the dialog cannot be cancelled, the close icon and the start button are its only
     * exits. With ads on, the close icon stays hidden until the countdown ends: after 1, 2 and 3
     * seconds the text reads 2, 1 and 0, then the icon appears. The coroutine runs in the
     * activity's lifecycleScope, so it ends with the activity, not with the dialog.
     */
    fun showGuideDialog(activity: BaseActivity<*, *>, onStart: () -> Unit, onClose: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogGuideBinding.inflate(activity.layoutInflater)

        if (AdConfigHolder.config.isAdShow()) {
            activity.loadAd(
                binding.adContainer,
                "adContent"
            )
            binding.ivAd.show()
            binding.ivClose.hide()
            binding.tvCountdown.show()

            // Count down from 2 to 0 once per second, then let the user close the dialog
            activity.lifecycleScope.launch {
                for (i in 1..3) {
                    delay(1000)
                    binding.tvCountdown.text = (3 - i).toString()
                }
                binding.ivClose.show()
                binding.tvCountdown.hide()
            }
        } else {
            // Without ads the close icon is never hidden, so the user can leave at once.
            binding.ivAd.hide()
        }

        // Both buttons dismiss first and then run the caller's callback.
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
            onClose()
        }

        binding.btnStart.setOnClickListener {
            dialog.dismiss()
            onStart()
        }

        dialog.setContentView(binding.root)
        // The dialog window fills the screen in both directions once shown.
        dialog.setOnShowListener { dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Cancel only dismisses, while edit and delete dismiss and then call back.
     */
    fun showLabelMoreDialog(activity: Activity, onEdit: () -> Unit, onDelete: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogLabelMoreBinding.inflate(activity.layoutInflater)
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnDelete.setOnClickListener {
            dialog.dismiss()
            onDelete()
        }
        binding.btnEdit.setOnClickListener {
            dialog.dismiss()
            onEdit()
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Edits bean when it is given and builds a new label when it is null. The color is an index
     * into NoteConstant.LABEL_COLOR and defaults to 0 for a new label.
     */
    fun showAddLabelDialog(activity: Activity, bean: LabelBean?, onSure: (LabelBean) -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogAddLabelBinding.inflate(activity.layoutInflater)
        binding.ivClose.setOnClickListener { dialog.dismiss() }

        // The span count equals the number of colors, so every swatch sits in one row, spaced 12dp
        // apart.
        binding.rvColors.layoutManager = GridLayoutManager(activity, NoteConstant.LABEL_COLOR.size)
        binding.rvColors.addItemDecoration(GridSpacingItemDecoration(NoteConstant.LABEL_COLOR.size, DensityUtil.dp(12),
                false
            ))

        var selectedColorIndex = bean?.labelColorIndex ?: 0
        binding.etLabelName.setText(bean?.labelName)

        val adapter = DialogLabelColorAdapter(selectedColorIndex)
        adapter.setList(NoteConstant.LABEL_COLOR)
        // The position is the color's index in LABEL_COLOR. It is kept for the save button and
        // passed to the adapter so the highlight moves.
        adapter.setOnItemClickListener { _, _, position ->
            selectedColorIndex = position
            adapter.setSelectedIndex(position)
        }
        binding.rvColors.adapter = adapter

        binding.btnSave.setOnClickListener {
            // After trimming, a name of only spaces counts as empty: a toast appears and the
            // dialog stays open.
            val name = binding.etLabelName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showShort("请填写分组名称")
                return@setOnClickListener
            }
            dialog.dismiss()
            // An existing bean is changed in place and passed back as the same object.
            if (bean != null) {
                bean.labelName = name
                bean.labelColorIndex = selectedColorIndex
                onSure(bean)
            } else {
                onSure(LabelBean(name, selectedColorIndex))
            }
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener { dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * A tap on the root view, the close icon or the commit button dismisses this dialog.
     */
    fun showContactServiceDialog(activity: Activity): Dialog {
        val dialog = CustomDialog(activity)
        val customView = LayoutInflater.from(activity).inflate(R.layout.dialog_contact_service, null)

        val btCommit = customView.findViewById<View>(R.id.bt_commit)
        val ivClose = customView.findViewById<View>(R.id.iv_close)

        customView.setOnClickListener { dialog.dismiss() }
        ivClose.setOnClickListener { dialog.dismiss() }

        btCommit.setOnClickListener {
            dialog.dismiss()
            // Copies a fixed string to the clipboard. Any exception is printed and swallowed, and
            // the toast is then skipped.
            try {
                ClipboardHelper.copy("1234567890")
                ToastUtils.showShort("复制成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        dialog.setContentView(customView)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Returns the binding rather than the Dialog, so the caller gets the views, such as rvLabels,
     * but no handle for dismissing. Closing leaves bean untouched.
     */
    fun showMoveLabelDialog(activity: Activity, bean: NoteBean, labelList: List<LabelMultipleBean>, onSure: (NoteBean) -> Unit, onAdd: () -> Unit): DialogMoveLabelBinding {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogMoveLabelBinding.inflate(activity.layoutInflater)

        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.rvLabels.layoutManager = LinearLayoutManager(activity)

        var selectedLabelId = bean.labelId
        val adapter = DialogMoveLabelAdapter(selectedLabelId)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Only rows of itemType 3 are selectable, and for them labelCount must be non-null or
            // the !! throws.
            if (item.itemType == 3) {
                selectedLabelId = item.labelCount!!.labelBean.id
                adapter.setSelectedLabelId(selectedLabelId)
            }
        }
        adapter.setList(labelList)
        binding.rvLabels.adapter = adapter

        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            // With no row tapped, bean keeps its original labelId.
            bean.labelId = selectedLabelId
            onSure(bean)
        }
        // Calls back without dismissing, so this dialog stays open while onAdd runs.
        binding.btnAddLabel.setOnClickListener { onAdd() }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener { dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return binding
    }

    /**
     * Shares the note-remind layout with showNoteRemindDialog, differing only in which field fills
     * tvContent.
     */
    fun showClockRemindDialog(activity: Activity, bean: ClockBean): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogNoteRemindBinding.inflate(activity.layoutInflater)
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        binding.tvContent.text = bean.clockContent
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    fun showNoteRemindDialog(activity: Activity, bean: NoteBean): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogNoteRemindBinding.inflate(activity.layoutInflater)

        binding.btnClose.setOnClickListener { dialog.dismiss() }
        binding.tvContent.text = bean.content
        dialog.setContentView(binding.root)
        dialog.setOnShowListener { dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Back or an outside touch cancels this dialog without running either callback. The negative
     * button calls onNegativeClick, if given, before dismissing, while the positive button
     * dismisses first.
     */
    fun showCommonDialog(
        activity: FragmentActivity,
        content: String,
        flag: Boolean = false,
        title: String = "提示",
        negativeText: String = "取消",
        positiveText: String = "确定",
        positiveColor: Int = Color.parseColor("#FFFFFF"),
        onNegativeClick: (() -> Unit)? = null,
        onPositiveClick: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogCommonBinding.inflate(activity.layoutInflater)

        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnNegative.text = negativeText
        binding.tvPositive.text = positiveText

        binding.btnNegative.setOnClickListener {
            onNegativeClick?.invoke()
            dialog.dismiss()
        }

        // An empty title hides the title view.
        if (title.isEmpty()) {
            binding.tvTitle.hide()
        }

        // Tints the positive button with positiveColor, white by default, and if shapeBuilder is
        // null the layout's color stays.
        binding.btnPositive.shapeBuilder?.setSolidColor(positiveColor)?.into(binding.btnPositive)

        binding.btnPositive.setOnClickListener {
            dialog.dismiss()
            onPositiveClick()
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener { dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }
}
