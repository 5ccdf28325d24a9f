/*
 * Shows the note list beside a drawer of labels, sending user actions to NoteViewModel and drawing
 * the LiveData it exposes. initView builds the two adapters and the click handlers. loadData asks
 * the view model for labels and starts its timer. initDataObserver turns the label, selection,
 * note and style data into counts and list contents. The labels observer rebuilds
 * viewModel.cachedItems, and that same list feeds both the group drawer and any open move-label
 * dialog. Adding a note uses up a stored free-use count, or goes through a reward ad once the
 * count is zero, and EventBus events either hide the ad image or reload the notes.
 */
package com.tools.countdown.ui.note.fragment

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.DialogMoveLabelBinding
import com.tools.countdown.databinding.FragmentNoteBinding
import com.tools.countdown.db.entity.LabelCountBean
import com.tools.countdown.db.entity.NoteBean
import com.tools.countdown.event.EnterMemoEvent
import com.tools.countdown.event.RefreshNoteEvent
import com.tools.countdown.ui.note.activity.AddNoteActivity
import com.tools.countdown.ui.note.activity.DefaultNoteActivity
import com.tools.countdown.ui.note.activity.NoteSearchActivity
import com.tools.countdown.ui.note.adapter.DialogMoveLabelAdapter
import com.tools.countdown.ui.note.adapter.GroupLabelAdapter
import com.tools.countdown.ui.note.adapter.NoteAdapter
import com.tools.countdown.ui.note.viewmodel.NoteViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfigHolder
import unnamed.DensityUtil
import unnamed.DialogHelper
import unnamed.FilterListener
import unnamed.FilterPopup
import unnamed.OnGroupLabelActionListener
import unnamed.LabelMultipleBean
import unnamed.OnNoteActionListener
import unnamed.ShowStyle
import unnamed.SortStyle
import unnamed.SpHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.hide
import unnamed.show

class NoteFragment : BaseLazyFragment<NoteViewModel, FragmentNoteBinding>() {
    private var filterPopup: FilterPopup? = null
    private var noteAdapter: NoteAdapter? = null
    private var groupLabelAdapter: GroupLabelAdapter? = null
    /**
     * Held weakly and kept only so the labels observer can refresh an open move dialog's list. If
     * the binding has been collected, get returns null and no refresh happens.
     */
    private var dialogBindingRef: WeakReference<DialogMoveLabelBinding>? = null

    override fun getLayoutId() = R.layout.fragment_note

    override fun isRegisterEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterMemoEvent(event: EnterMemoEvent) {
        // Reads the same key that checkFreeUseThenRun decrements, and the cast assumes it is
        // stored as an Int. This handler only hides the ad image while uses remain and never shows
        // it.
        val freeUseCount = SpHelper.get("FREE_USE_COUNT", 0) as Int
        if (freeUseCount > 0) mDataBinding.adImage.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshNoteEvent(event: RefreshNoteEvent) {
        viewModel.reloadNotes()
    }

    override fun initView() {
        with(mDataBinding) {
            ImmersionBar.with(this@NoteFragment).transparentStatusBar().statusBarDarkFont(true).statusBarView(statusBarView).init()
            // The ad image is shown at setup only when the ad config allows ads.
            if (AdConfigHolder.config.isAdShow()) adImage.show()

            groupLabelRecycler.layoutManager = LinearLayoutManager(requireActivity())
            groupLabelAdapter = GroupLabelAdapter(
                object : OnGroupLabelActionListener {
                    override fun onItemClick(item: LabelCountBean) {
                        // Closing the drawer and then selecting makes a group row act like the
                        // fixed label rows in bindClickListeners.
                        drawerLayout.close()
                        viewModel.selectLabel(item)
                    }

                    override fun onActionClick(item: LabelCountBean) {
                        // The more dialog takes two callbacks. The first reopens the add-label
                        // dialog filled with this label and passes the edited result to
                        // updateLabel, and the trailing lambda deletes the label.
                        DialogHelper.showLabelMoreDialog(requireActivity(), {
                            DialogHelper.showAddLabelDialog(requireActivity(), item.labelBean) {
                                viewModel.updateLabel(it)
                            }
                        }) { viewModel.deleteLabel(item.labelBean) }
                    }
                }
            ).apply {
                groupLabelRecycler.adapter = this
            }

            recycleView.layoutManager = LinearLayoutManager(requireActivity())
            noteAdapter = NoteAdapter(
                viewModel,
                onNoteActionListener = object : OnNoteActionListener {
                    override fun onItemClick(bean: NoteBean) {
                        // A note with id -1 opens DefaultNoteActivity, while every other note
                        // opens the editor with its own label id and the bean.
                        if (bean.id == -1) {
                            DefaultNoteActivity.start(requireContext())
                        } else {
                            AddNoteActivity.start(requireActivity(), bean.labelId, bean)
                        }
                    }

                    override fun onMove(bean: NoteBean) {
                        // The dialog lists viewModel.cachedItems. Picking a label calls
                        // updateNote, and the second callback opens the add-group dialog, so its
                        // binding is kept in order to show a newly added group.
                        val dialogBinding = DialogHelper.showMoveLabelDialog(
                            requireActivity(), bean, viewModel.cachedItems,
                            { viewModel.updateNote(bean) },
                            { showAddGroupDialog() }
                        )
                        dialogBindingRef = WeakReference(dialogBinding)
                    }

                    override fun onTop(bean: NoteBean) {
                        viewModel.changeTop(bean)
                    }

                    override fun onDelete(bean: NoteBean) {
                        // Deleting needs confirmation, and the positive button is drawn in the
                        // given red.
                        DialogHelper.showCommonDialog(
                            requireActivity(),
                            content = "删除后将无法恢复此便签，确定删除吗？",
                            title = "删除便签",
                            positiveColor = Color.parseColor("#FFFF453A"),
                            onPositiveClick = { viewModel.deleteNote(bean) }
                        )
                    }

                    override fun onRestore(bean: NoteBean) {
                        DialogHelper.showCommonDialog(
                            requireActivity(),
                            content = "是否恢复当前便签数据？",
                            title = "恢复便签",
                            onPositiveClick = { viewModel.restoreNote(bean) }
                        )
                    }

                    override fun onRecycle(bean: NoteBean) {
                        // Unlike delete and restore, this action calls the view model with no
                        // confirmation dialog.
                        viewModel.recyclerNote(bean)
                    }
                }
            )
            // The 18dp transparent dividers only add vertical gaps between note items.
            recycleView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtil.dp(18))
                    .color(Color.TRANSPARENT)
                    .build()
            )
            recycleView.adapter = noteAdapter
            // initData runs only after the adapter is attached to the list.
            noteAdapter?.initData()

            bindClickListeners()
        }
    }

    override fun loadData() {
        // refreshLabels feeds the labels LiveData that initDataObserver handles, and the timer is
        // tied to the host activity.
        viewModel.refreshLabels()
        viewModel.startTimer(requireActivity())
    }

    override fun initDataObserver() {
        with(mDataBinding) {
            viewModel.labels.observe(this@NoteFragment) { datas ->
                viewModel.cachedItems.clear()
                // The total counts label -2 plus every user group and leaves out -1. For example,
                // -2 with 3 notes and groups of 2 and 4 gives "全部便签（9）" and "分组（2）".
                var allCount = 0
                datas.forEach {
                    val labelId = it.labelBean.id
                    // ids -1 and -2 are built-in labels, every other id is a user group
                    when (labelId) {
                        -1 -> viewModel.selectedLabel = it
                        -2 -> {
                            viewModel.lastLabel = it
                            defaultLabelView.text = "我的便签（${it.itemCount}）"
                            allCount += it.itemCount
                        }
                        else -> {
                            // Type 3 rows are the user groups shown in the drawer and the move
                            // dialog.
                            viewModel.cachedItems.add(LabelMultipleBean(type = 3, item = it))
                            allCount += it.itemCount
                        }
                    }
                }
                groupLabelView.text = "分组（${viewModel.cachedItems.size}）"
                allLabelView.text = "全部便签（${allCount}）"
                // The type 4 row with a null item is added after the group count text is set, so
                // an empty drawer still reads "分组（0）".
                if (viewModel.cachedItems.isEmpty()) {
                    viewModel.cachedItems.add(LabelMultipleBean(type = 4, item = null))
                }
                groupLabelAdapter?.setList(viewModel.cachedItems)

                // The open move dialog gets the rebuilt list only while its binding is still
                // reachable.
                val cachedBinding = dialogBindingRef?.get()
                if (cachedBinding != null) {
                    (cachedBinding.rvLabels.adapter as DialogMoveLabelAdapter?)
                        ?.setList(viewModel.cachedItems)
                }
            }
            viewModel.selectedLabelData.observe(this@NoteFragment) { labelCountBean ->
                mDataBinding.labelView.text = labelCountBean?.labelBean?.labelName ?: "全部便签"
            }
            viewModel.noteItems.observe(this@NoteFragment) {
                noteAdapter?.submitList(it)
            }
            viewModel.listStyleData.observe(this@NoteFragment) {
                noteAdapter?.setShowStyle(it)
            }
        }
    }

    private fun bindClickListeners() {
        with(mDataBinding) {
            drawerIcon.setOnClickListener { drawerLayout.open() }
            allLabelView.setOnClickListener {
                drawerLayout.close()
                viewModel.selectLabel(null)
            }
            defaultLabelView.setOnClickListener {
                drawerLayout.close()
                viewModel.selectLabel(viewModel.lastLabel)
            }
            deleteView.setOnClickListener {
                drawerLayout.close()
                viewModel.selectLabel(viewModel.selectedLabel)
            }
            groupLabelLayout.setOnClickListener {
                // The layout toggles its activated flag, and when expanded it gets a black fill
                // and shows the group list. A second tap makes the fill transparent and hides the
                // list.
                groupLabelLayout.isActivated = !groupLabelLayout.isActivated
                if (groupLabelLayout.isActivated) {
                    groupLabelLayout.shapeBuilder?.setSolidColor(Color.BLACK)?.into(groupLabelLayout)
                    groupLabelRecycler.show()
                } else {
                    groupLabelLayout.shapeBuilder?.setSolidColor(Color.TRANSPARENT)?.into(groupLabelLayout)
                    groupLabelRecycler.hide()
                }
            }
            groupAddIcon.setOnClickListener { showAddGroupDialog() }

            filterIcon.setOnClickListener { showFilterPopup() }

            addImage.setOnClickListener {
                checkFreeUseThenRun {
                    AddNoteActivity.start(
                        requireActivity(),
                        viewModel.selectedLabelData.value?.labelBean?.id ?: -2
                    )
                }
            }
            searchIcon.setOnClickListener {
                startActivity(Intent(requireContext(), NoteSearchActivity::class.java))
            }
        }
    }

    private fun checkFreeUseThenRun(function: () -> Unit) {
        var freeUseCount = SpHelper.get("FREE_USE_COUNT", 0) as Int
        // The lowered count is saved before the action runs. For example, a count of 1 becomes 0,
        // the note screen opens, and then the ad image is shown if ads are enabled.
        if (freeUseCount > 0) {
            freeUseCount--
            SpHelper.put("FREE_USE_COUNT", freeUseCount)
            function()
            if (freeUseCount <= 0 && AdConfigHolder.config.isAdShow()) {
                mDataBinding.adImage.show()
            }
        } else {
            (requireActivity() as BaseActivity<*, *>).showRewardAd(onReward = function)
        }
    }

    private fun showAddGroupDialog() {
        val labelCount = viewModel.labels.value?.size ?: 0
        // The labels list also carries the built-in ids -1 and -2 handled in initDataObserver, so with
        // both present a total of 7 means five user groups, the limit the toast states. A missing
        // list counts as 0.
        if (labelCount >= 7) {
            ToastUtils.showShort("分组最多添加5组")
            return
        }
        // Passing null opens the dialog for a new label, and its result goes to addLabel.
        DialogHelper.showAddLabelDialog(requireActivity(), null) {
            viewModel.addLabel(it)
        }
    }

    private fun showFilterPopup() {
        // The popup is built once with a listener that forwards style and sort changes to the view
        // model, and it is then reused for every tap.
        if (filterPopup == null) {
            val listener = object : FilterListener {
                override fun onShowStyleChanged(style: ShowStyle) {
                    viewModel.setListStyle(style)
                }
                override fun onSortStyleChanged(style: SortStyle) {
                    viewModel.setSortStyle(style)
                }
            }
            filterPopup = FilterPopup(requireActivity(), listener)
        }
        // The popup is anchored to the filter icon.
        filterPopup?.show(mDataBinding.filterIcon)
    }
}
