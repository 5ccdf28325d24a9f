/*
 * Robolectric tests for the notes drawer's groups, the filter popup, the search screen, the
 * welcome note and the reminder dialog. Unlike the editor tests, these launch without setting the
 * default-label flag, so startNotes waits for the six groups the first launch stores and then
 * opens the group header so the drawer rows exist. Helpers read the note and group lists from the
 * adapters' data, not from laid-out children, and scroll a group into view before clicking it.
 * Notes are written into AppDatabase before the launch, and tearDown stops the started activities
 * after each test.
 */
package com.tools.countdown

import android.content.ContextWrapper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewModelScope
import com.memohkfy.handnote.R
import com.tools.countdown.event.RefreshNoteEvent
import com.tools.countdown.db.entity.NoteBean
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.note.activity.DefaultNoteActivity
import com.tools.countdown.ui.note.activity.NoteSearchActivity
import com.tools.countdown.ui.note.adapter.GroupLabelAdapter
import com.tools.countdown.ui.note.adapter.NoteAdapter
import com.tools.countdown.ui.note.fragment.NoteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppDatabase

/** The notes drawer's groups, the filter popup, search, the welcome page and reminders. */
@RunWith(RobolectricTestRunner::class)
class NoteGroupsTest {
    @After
    fun tearDown() = AppSteps.stopAll()

    @Test
    fun groupsAreAddedEditedAndDeletedInTheDrawer() {
        // Label 1 is the default group 工作, as the assertions below show once the group is deleted.
        db { noteDao().insert(note("周报", 1000, labelId = 1)) }
        val f = startNotes()
        // Selecting the group first shows that deleting the group on screen switches the title
        // back to 我的便签.
        click(groupRow(f, "工作"))
        AppSteps.idle { text(f, R.id.tv_label) == "工作" }
        // First launch leaves six groups, over the limit of five: two go before one can be added.
        deleteGroup(f, "工作")
        assertEquals("删除成功", AppSteps.latestToast())
        assertEquals("我的便签", text(f, R.id.tv_label))
        // The welcome note and 周报, moved into -2 when its group was deleted, make 2.
        assertEquals("我的便签（2）", text(f, R.id.tv_default_label))
        assertEquals(-2, db { noteDao().getNotesOrderByTime() }.single { it.content == "周报" }.labelId)
        deleteGroup(f, "生活")

        // Six groups minus two leaves four, so the add dialog opens.
        click(f.requireView().findViewById(R.id.iv_group_add))
        val add = ShadowDialog.getLatestDialog()
        add.findViewById<EditText>(R.id.et_label_name).setText("读书")
        // The third colour row is picked, which is stored as labelColorIndex 2.
        click(add.findViewById<RecyclerView>(R.id.rv_colors).getChildAt(2))
        click(add.findViewById(R.id.btn_save))
        AppSteps.idle { text(f, R.id.tv_group_label) == "分组（5）" && "读书" in groups(f) }
        assertEquals("添加成功", AppSteps.latestToast())
        assertEquals(2, db { labelDao().getLabelsByName("读书") }.single().labelColorIndex)

        // The row's more button opens a dialog whose edit button opens the same name-and-colour
        // form, filled with the saved values.
        click(groupRow(f, "读书").findViewById(R.id.ll_action))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit))
        val edit = ShadowDialog.getLatestDialog()
        assertEquals("读书", edit.findViewById<EditText>(R.id.et_label_name).text.toString())
        val colour = edit.findViewById<RecyclerView>(R.id.rv_colors).getChildAt(2)
        assertEquals(View.VISIBLE, colour.findViewById<View>(R.id.iv_selected).visibility)
        edit.findViewById<EditText>(R.id.et_label_name).setText("读书会")
        click(edit.findViewById(R.id.btn_save))
        AppSteps.idle { "读书会" in groups(f) }
        assertEquals("修改成功", AppSteps.latestToast())
        val saved = db { labelDao().getLabelsByName("读书会") }.single()
        // Renaming keeps colour 2 and id 7: the six first-launch groups come before it, and ids of
        // deleted groups are not used again.
        assertEquals(listOf(2, 7), listOf(saved.labelColorIndex, saved.id))
        assertEquals("分组（5）", text(f, R.id.tv_group_label))
    }

    @Test
    fun groupDialogRefusesOverLimitEmptyAndSameName() {
        // With the six first-launch groups the add button shows a toast and opens no dialog.
        val f = startNotes()
        click(f.requireView().findViewById(R.id.iv_group_add))
        assertEquals("分组最多添加5组", AppSteps.latestToast())
        assertNull(ShadowDialog.getLatestDialog())

        deleteGroup(f, "工作")
        deleteGroup(f, "生活")
        click(f.requireView().findViewById(R.id.iv_group_add))
        val add = ShadowDialog.getLatestDialog()
        // A name of only spaces is refused, and the dialog stays open.
        add.findViewById<EditText>(R.id.et_label_name).setText("  ")
        click(add.findViewById(R.id.btn_save))
        assertEquals("请填写分组名称", AppSteps.latestToast())
        assertTrue(add.isShowing)
        // 购物 is refused as a name that already exists, so the count stays at four.
        add.findViewById<EditText>(R.id.et_label_name).setText("购物")
        click(add.findViewById(R.id.btn_save))
        AppSteps.idle { AppSteps.latestToast() == "已有同名分组" }
        assertEquals(4, db { labelDao().getAllLabels() }.size)
        assertEquals("分组（4）", text(f, R.id.tv_group_label))
    }

    @Test
    fun filterPopupReordersAndSetsShowStyle() {
        // "b 周报" is newer (2000) than "a 账单" (1000).
        db { noteDao().insert(note("b 周报", 2000)); noteDao().insert(note("a 账单", 1000)) }
        val f = startNotes()
        AppSteps.idle { contents(f) == listOf(DefaultNoteActivity.WELCOME, "b 周报", "a 账单") }
        // Choosing the values already in use: sort by time and list style.
        choose(f, R.id.tv_sort_time)
        choose(f, R.id.tv_style_list)
        // The current values again: nothing reaches the view model.
        assertNull(f.viewModel.sortStyleData.value)
        assertNull(f.viewModel.listStyleData.value)
        // Sorting by name puts "a 账单" before "b 周报", with the welcome note last.
        choose(f, R.id.tv_sort_name)
        AppSteps.idle { contents(f) == listOf("a 账单", "b 周报", DefaultNoteActivity.WELCOME) }
        // Each style shows at once on the rows: height, content lines, the actions' orientation.
        assertEquals(listOf(72, 1, LinearLayout.HORIZONTAL), rowLook(f))
        choose(f, R.id.tv_style_card)
        assertEquals(listOf(180, 5, LinearLayout.VERTICAL), rowLook(f))
        choose(f, R.id.tv_style_list)
        assertEquals(listOf(72, 1, LinearLayout.HORIZONTAL), rowLook(f))
    }

    @Test
    fun searchListsMatchesAndOpensOne() {
        // Only "买牛奶" contains the keyword 牛奶.
        db { noteDao().insert(note("买牛奶", 1000)); noteDao().insert(note("写周报", 2000)) }
        val f = startNotes()
        click(f.requireView().findViewById(R.id.iv_search))
        val search = AppSteps.startNext<NoteSearchActivity>(f.requireActivity())
        search.findViewById<EditText>(R.id.et_search).setText("牛奶")
        click(search.findViewById(R.id.tv_search))
        val count = search.findViewById<TextView>(R.id.tv_count)
        AppSteps.idle { count.visibility == View.VISIBLE }
        assertEquals("共找到1条便签", count.text.toString())
        val list = search.findViewById<RecyclerView>(R.id.recycle_view)
        click(list.getChildAt(0))
        // Tapping the match opens an activity whose et_note holds the note's text.
        val editor = AppSteps.startNext<android.app.Activity>(search)
        assertEquals("买牛奶", editor.findViewById<EditText>(R.id.et_note).text.toString())
    }

    @Test
    fun searchRefusesEmptyKeywordAndShowsNoMatch() {
        db { noteDao().insert(note("买牛奶", 1000)) }
        // Started with no notes tab, so search runs on its own.
        val search = AppSteps.start(NoteSearchActivity::class.java, null)
        click(search.findViewById(R.id.tv_search))
        assertEquals("请输入关键字", AppSteps.latestToast())
        // A quote in the keyword is a value, not SQL.
        search.findViewById<EditText>(R.id.et_search).setText("'奶")
        click(search.findViewById(R.id.tv_search))
        // No note contains the quoted keyword: the empty view shows, the list hides, and a 查找完成
        // toast still appears.
        AppSteps.idle { search.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, search.findViewById<View>(R.id.recycle_view).visibility)
        assertEquals("查找完成", AppSteps.latestToast())
    }

    @Test
    fun firstLaunchListsTheWelcomeNoteThatOpensTheWelcomePage() {
        // On a first launch the welcome note is the only row.
        val f = startNotes()
        AppSteps.idle { contents(f) == listOf(DefaultNoteActivity.WELCOME) && notesList(f).childCount > 0 }
        // The welcome note counts once in both 我的便签 and All notes.
        assertEquals("我的便签（1） 全部便签（1）", text(f, R.id.tv_default_label) + " " + text(f, R.id.tv_all_label))
        click(notesList(f).getChildAt(0))
        val page = AppSteps.startNext<DefaultNoteActivity>(f.requireActivity())
        assertTrue(page.findViewById<TextView>(R.id.tv_content).text.startsWith("感谢您选择使用《随手便签备忘录》！为给您"))
        click(page.findViewById(R.id.iv_back))
        assertTrue(page.isFinishing)
    }

    @Test
    fun dueReminderShowsOnceAndClearsItsFlag() {
        // One note was due a minute ago and still flagged, one is due in an hour, and one was due
        // but has its flag already cleared.
        val now = System.currentTimeMillis()
        db {
            noteDao().insert(note("交水费", 1000, notifyTime = now - 60_000))
            noteDao().insert(note("明天开会", 2000, notifyTime = now + 3_600_000))
            noteDao().insert(note("已提醒", 3000, notifyTime = now - 60_000).apply { isNotify = false })
        }
        startNotes()
        AppSteps.idle(8000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("交水费", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        // After the wait, still only one dialog has been shown: the due note is not reminded
        // twice.
        Thread.sleep(2500)
        AppSteps.idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val flags = db { noteDao().getNotesOrderByTime() }.associate { it.content to it.isNotify }
        // Only the due, flagged note has its flag cleared; the future note keeps its flag, and the
        // welcome note was never flagged.
        assertEquals(mapOf("已提醒" to false, "明天开会" to true, "交水费" to false, DefaultNoteActivity.WELCOME to false), flags)
        click(dialog.findViewById(R.id.btn_close))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun recreatedScreenRemindsOnTheNewActivityWithOneLoopEach() {
        val old = startNotes()
        // Recreating keeps the same view model, as assertSame on the next lines shows.
        val main = AppSteps.recreate<MainActivity>()
        val f = main.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single()
        assertSame(old.viewModel, f.viewModel)
        db { noteDao().insert(note("交水费", 1000, notifyTime = System.currentTimeMillis() - 60_000)) }
        EventBus.getDefault().post(RefreshNoteEvent())
        AppSteps.idle(8000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The reminder dialog belongs to the new activity, not the destroyed one.
        assertSame(main, (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
        // The notes and the clocks reminder loops each run once, not once more per start.
        assertEquals(1, f.viewModel.viewModelScope.coroutineContext.job.children.count())
        assertEquals(1, main.viewModel.viewModelScope.coroutineContext.job.children.count())
    }

    private fun <T> db(block: AppDatabase.() -> T): T = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().block() }

    /**
     * isNotify is true exactly when notifyTime is positive; the three time fields all take time,
     * and both label fields take labelId, which defaults to 我的便签 (-2).
     */
    private fun note(content: String, time: Long, labelId: Int = -2, notifyTime: Long = 0, id: Int = 0) =
        NoteBean(content, time, time, time, notifyTime > 0, notifyTime, false, false, 0, labelId, labelId, id = id)

    /** Starts the app and waits until the drawer lists the six first-launch groups, then shows them. */
    private fun startNotes(): NoteFragment {
        // Launched without the default-label flag, so this first launch stores the six groups.
        val main: MainActivity = AppSteps.startMain()
        val f = main.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single()
        AppSteps.idle { text(f, R.id.tv_group_label) == "分组（6）" }
        // Opening the group header is what fills the drawer's group list.
        click(f.requireView().findViewById(R.id.rl_group_label))
        AppSteps.idle { groups(f).size == 6 }
        return f
    }

    /**
     * Unlike the editor tests' tap, this takes a non-null View, so a missing view fails where it
     * is looked up.
     */
    private fun click(view: View) {
        view.performClick()
        AppSteps.idle()
    }

    private fun text(f: NoteFragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    /** The first note row's height in dp, its content's line limit and its actions' orientation. */
    private fun rowLook(f: NoteFragment): List<Int> {
        val row = notesList(f).getChildAt(0)
        // Divides the pixel height by the density and truncates it, giving the 72 or 180 dp the
        // filter test expects.
        val density = row.resources.displayMetrics.density
        return listOf((row.height / density).toInt(), row.findViewById<TextView>(R.id.tv_content).maxLines,
            row.findViewById<LinearLayout>(R.id.ll_default).orientation)
    }

    private fun notesList(f: NoteFragment) = f.requireView().findViewById<RecyclerView>(R.id.recycle_view)

    /**
     * Reads the adapter's data in adapter order and skips items with no bean, so the list does not
     * depend on which rows are laid out.
     */
    private fun contents(f: NoteFragment) = (notesList(f).adapter as NoteAdapter).data.mapNotNull { it.bean?.content }

    /**
     * Items without a label name are skipped, leaving only the group names.
     */
    private fun groups(f: NoteFragment) = (groupList(f).adapter as GroupLabelAdapter).data.mapNotNull { it.labelCount?.labelBean?.labelName }

    private fun groupList(f: NoteFragment) = f.requireView().findViewById<RecyclerView>(R.id.rv_group_label)

    /** The drawer row of the group [name], scrolled into view. */
    private fun groupRow(f: NoteFragment, name: String): View {
        // indexOf gives -1 when the group is missing, and the !! below then fails.
        val at = groups(f).indexOf(name)
        // The scroll and the idle let the row's view holder be bound before it is looked up.
        groupList(f).scrollToPosition(at)
        AppSteps.idle()
        return groupList(f).findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** The group's more button, then 删除; waits until the drawer no longer lists it. */
    private fun deleteGroup(f: NoteFragment, name: String) {
        // Opens the row's more dialog and presses delete in it.
        click(groupRow(f, name).findViewById(R.id.ll_action))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete))
        AppSteps.idle { name !in groups(f) }
    }

    /**
     * Opens the filter popup and clicks [id] inside Robolectric's latest popup window.
     */
    private fun choose(f: NoteFragment, id: Int) {
        click(f.requireView().findViewById(R.id.iv_filter))
        click(shadowOf(f.requireActivity().application).latestPopupWindow.contentView.findViewById(id))
    }
}
