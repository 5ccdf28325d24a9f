/*
 * Opens a page for writing a new note or editing one passed in, then saves, updates or deletes it
 * through AddNoteViewModel. initView reads the intent extras, builds the working copy newBean and
 * fills the editor, then adds the toolbar buttons and listeners, so newBean and lastModifyTimeStr
 * are set before any click or text change can read them. Saving and deleting both run through the
 * view model with a callback that posts RefreshNoteEvent and closes the page. Labels requested in
 * loadData come back through LiveData into the label list of a dialog, when one is held.
 */
package com.tools.countdown.ui.note.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.ActivityAddNoteBinding
import com.tools.countdown.db.entity.NoteBean
import com.tools.countdown.event.RefreshNoteEvent
import com.tools.countdown.ui.note.adapter.DialogMoveLabelAdapter
import com.tools.countdown.ui.note.viewmodel.AddNoteViewModel
import java.util.Date
import unnamed.DateUtils
import unnamed.DensityUtil
import unnamed.DialogHelper
import org.greenrobot.eventbus.EventBus
import unnamed.show

/**
 * 新增/编辑便签Activity
 */
class AddNoteActivity : BaseActivity<AddNoteViewModel, ActivityAddNoteBinding>() {

    /**
     * Set from the "LABEL" extra in initView, which falls back to -2 when the extra is absent; a
     * new note copies it into both labelId and backgroundType.
     */
    private var labelId: Int = -2 // 新建便签时使用的标签ID
    /**
     * Non-null only when a note came in the "DATA" extra, and onSaveClick uses that to choose
     * update over add.
     */
    private var originalBean: NoteBean? = null // 原始便签数据(编辑模式)
    private lateinit var newBean: NoteBean
    private lateinit var lastModifyTimeStr: String

    // 页面创建时的时间戳，用作新建和修改时间
    private val createTimestamp: Long = Date().time

    override fun getLayoutId(): Int {
        return R.layout.activity_add_note
    }

    override fun initDataObserver() {
        mDataBinding.apply {
            // Labels reach the dialog's adapter only while dialogBindingRef holds a live binding
            // whose list has an adapter; otherwise the update is dropped.
            viewModel.getLabelsLiveData().observe(this@AddNoteActivity) { labels ->
                dialogBindingRef?.get()?.rvLabels?.adapter?.let { adapter ->
                    (adapter as DialogMoveLabelAdapter).setList(
                        labels
                    )
                }
            }
        }
    }

    override fun initView() {
        mDataBinding.apply {

            originalBean = intent.getParcelableExtra<NoteBean>("DATA")
            labelId = intent.getIntExtra("LABEL",-2)
            // Editing works on a copy, so the incoming originalBean keeps its loaded values. A new
            // note gets a reminder time 15 minutes ahead: 15 * 60_000 = 900,000 ms added to
            // createTimestamp.
            newBean = originalBean?.copy() ?:  NoteBean(
                content = "", // 初始内容
                timestamp = createTimestamp, // 创建时间戳
                createTime = createTimestamp,
                startTime = 0L,
                isNotify = false,
                notifyTime = createTimestamp + 15 * 60_000L,
                star = false,
                isLabel = false,
                colorType = 0,
                backgroundType = labelId,
                labelId =labelId
            )
            lastModifyTimeStr = DateUtils.formatDate(Date(newBean.updateTimestamp))
            tvContentNum.setText("最后更新 $lastModifyTimeStr ${newBean.content.length}字")
            // The text watcher is only added later in initListener, so this initial fill does not
            // run it.
            etNote.setText(newBean.content)
            etNote.requestFocus()
            // 添加toolbar文本按钮
            addToolbarActions()
            initListener()
        }
    }

    private fun onBackClick(view: View) {
        this.finish()
    }

    /**
     * 在标题栏添加完成和删除按钮
     */
    private fun addToolbarActions() {
        // 完成按钮（绿色，14sp）
        val linear = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        val saveText = TextView(this).apply {
            text = "完成"
            textSize = 14f
            setTextColor(android.graphics.Color.parseColor("#FF46B500"))
            setOnClickListener {
                onSaveClick(it)
            }
        }

        // 删除按钮（红色，14sp，右边距14dp）
        val deleteNoteText = TextView(this).apply {
            text = "删除"
            textSize = 14f
            setTextColor(android.graphics.Color.parseColor("#FFE02F2F"))
            layoutParams = android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = DensityUtil.dp(14)
            }
            setOnClickListener {
                confirmDelete(it)
            }
        }
        linear.addView(deleteNoteText)
        linear.addView(saveText)

        mDataBinding.toolbar.flAction.show()
        mDataBinding.toolbar.flAction.addView(linear)
    }

    private fun onSaveClick(view: View) {
        // The trimmed text is what gets saved, so whitespace-only input counts as empty and is
        // refused with a toast.
        val text = mDataBinding.etNote.text.toString().trim()
        if (text.isEmpty()){
            ToastUtils.showShort("请填写便签内容")
            return
        }
        newBean.apply {
            // Takes the time the page opened, not the time of the click, as the update time.
            updateTimestamp = createTimestamp
            content = text
        }
        //数据更新
        if(originalBean!=null){
            viewModel.updateNote(newBean){
                ToastUtils.showShort("修改成功")
                EventBus.getDefault().post(RefreshNoteEvent())
                finish()
            }
        }else{
            viewModel.addNote(newBean){
                ToastUtils.showShort("添加成功")
                EventBus.getDefault().post(RefreshNoteEvent())
                finish()
            }
        }
    }

    private fun confirmDelete(view: View) {
        // On confirm, delete removes a note already in the bin (-1) and moves any other there. The
        // callback posts RefreshNoteEvent and then closes the page.
        DialogHelper.showCommonDialog(
            activity = this,
            title = "",
            content = "确定要删除该备忘录？",
            onPositiveClick = {
                viewModel.delete(newBean){
                    EventBus.getDefault().post(RefreshNoteEvent())
                    this.finish()
                }
            },
        )
    }

    /**
     * Held weakly so the activity does not keep a dialog's binding alive after the dialog goes
     * away.
     */
    private var dialogBindingRef: java.lang.ref.WeakReference<com.tools.countdown.databinding.DialogMoveLabelBinding>? =
        null
    override fun getStatusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }
    override fun loadData() {
        viewModel.getLabels()
    }
    private fun initListener() {
        mDataBinding.apply {
            toolbar.ivBack.setOnClickListener {
                onBackClick(it)
            }
            etNote.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Counts the untrimmed text, so this number can exceed the length that gets
                    // saved. lastModifyTimeStr is the stored time formatted at open and does not
                    // change while typing.
                    tvContentNum.setText("最后更新 $lastModifyTimeStr ${etNote.text.toString().length}字")
                }

            })
        }
    }
    companion object {
        /**
         * The note is only put in when non-null, so leaving it out starts the page in new-note
         * mode; the label is always sent, defaulting to -2.
         */
        fun start(context: Context, labelId: Int = -2,bean: NoteBean? = null) {
            val intent = android.content.Intent(context, AddNoteActivity::class.java)
            if (bean!=null){
                intent.putExtra("DATA",bean)
            }
            intent.putExtra("LABEL",labelId)
            context.startActivity(intent)
        }
    }
}
