/*
 * Robolectric tests that drive the notes tab of MainActivity by tapping views, then check both
 * what the NoteFragment's binding shows and what the database holds. Each test seeds notes and
 * groups through start, which writes them into AppDatabase before the launch and returns only once
 * the list has loaded. Helpers find note rows by their tv_content text, click a view and then let
 * pending work run through AppSteps.idle, and press the positive button of the latest dialog.
 * Editor tests follow the tap into AddNoteActivity with AppSteps.startNext, and tearDown stops the
 * started activities after every test.
 */
package com.tools.countdown

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.memohkfy.handnote.R
import com.tools.countdown.databinding.FragmentNoteBinding
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.NoteBean
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.note.activity.AddNoteActivity
import com.tools.countdown.ui.note.activity.DefaultNoteActivity
import com.tools.countdown.ui.note.fragment.NoteFragment
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.AppDatabase
import unnamed.DateUtils
import unnamed.NoteConstant
import unnamed.SpHelper

/** Notes tab: the list and drawer, the editor, and the rows' swipe-menu actions. */
@RunWith(RobolectricTestRunner::class)
class NoteEditorTest {
    /**
     * Calls AppSteps.stopAll after every test; the first test also calls it partway through, to
     * end its first launch before start launches again.
     */
    @After
    fun tearDown() = AppSteps.stopAll()

    /**
     * Runs block with the AppDatabase instance as receiver inside runBlocking on Dispatchers.IO,
     * so the test thread waits for the result and the queries run off the main thread; it returns
     * whatever block returns, such as a list of notes.
     */
    private fun <T> db(block: AppDatabase.() -> T): T = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().block() }

    /**
     * Both time fields take time and both label fields take label, and every other argument is
     * zero or false; notes given no time all share 1_000, so their order comes from something
     * other than time.
     */
    private fun note(content: String, label: Int, time: Long = 1_000L) =
        NoteBean(content, time, time, 0L, false, 0L, false, false, 0, label, label)

    /** Starts the app with [notes] and [groups] stored (default labels already done), returns the notes tab's views. */
    private fun start(vararg notes: NoteBean, groups: List<String> = emptyList(), freeUses: Int = 3): FragmentNoteBinding {
        // With this flag set before launch, the app stores no default labels, so the drawer lists
        // only [groups]; the first test launches once without start to get the six defaults.
        SpHelper.put("IS_INSERT_DEFAULT_LABEL", true)
        // One blocking call stores the groups first and then the notes, so every row exists before
        // the activity starts and runs its first query.
        db { groups.forEach { labelDao().insert(LabelBean(it, 1)) }; notes.forEach { noteDao().insert(it) } }
        // Kept in the field because editor tests pass it to AppSteps.startNext; freeUses seeds the
        // free-use count that tapping add uses up, as 3 going to 2.
        main = AppSteps.startMain(freeUses = freeUses)
        // single() fails the test if the main activity holds no NoteFragment or more than one.
        val binding = main.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single().mDataBinding
        // Waits until the title has text and the adapter has at least one item, so the
        // asynchronous load has reached the views before any test reads them.
        AppSteps.idle { binding.labelView.text.isNotEmpty() && (binding.recycleView.adapter?.itemCount ?: 0) > 0 }
        return binding
    }

    /**
     * Set by start; a test reading it before calling start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** Contents of the note rows the list shows, top to bottom. */
    private fun shown(rv: RecyclerView): List<String> =
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_content)?.text?.toString() }

    /**
     * Searches only the children currently laid out, not the whole adapter, and first throws
     * NoSuchElementException when no row shows that content.
     */
    private fun row(rv: RecyclerView, content: String): View =
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == content }

    /**
     * Searches the view tree depth first for a TextView whose text equals [text] exactly; tap then
     * fails with a NullPointerException when nothing matches.
     */
    private fun tapText(root: View, text: String) {
        // Returns the view itself on a match, otherwise the first match among its children in
        // order, or null for a leaf that is not a ViewGroup.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        tap(find(root))
    }

    /**
     * Pairs the group header's text colour with the + icon's tint for the icon's current drawable
     * state; !! fails if the icon has no tint list.
     */
    private fun headerColours(b: FragmentNoteBinding) = listOf(b.groupLabelView.currentTextColor,
        b.groupAddIcon.imageTintList!!.getColorForState(b.groupAddIcon.drawableState, 0))

    /**
     * The !! turns a missing view into a NullPointerException, and idle lets the click's posted
     * work finish before the next step.
     */
    private fun tap(v: View?) { v!!.performClick(); AppSteps.idle() }

    /**
     * Visibility of ll_default and ll_recycler, in that order: list rows show the first group of
     * actions and bin rows show the second.
     */
    private fun menus(row: View) = listOf(R.id.ll_default, R.id.ll_recycler).map { row.findViewById<View>(it).visibility }

    /**
     * Presses btn_positive on the most recently shown dialog, so it must follow the tap that opens
     * the dialog.
     */
    private fun confirmDialog() = tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive))

    /**
     * Compares only the latest toast, so a later toast would hide the one awaited.
     */
    private fun waitToast(text: String) = AppSteps.idle { AppSteps.latestToast() == text }

    @Test
    fun listShowsLabelNotesNewestFirstAndDrawerCounts() {
        AppSteps.startMain() // the first launch stores the six default labels, 工作 first
        // Waits for the six default labels to be stored before stopping this first launch.
        AppSteps.idle { db { labelDao().getAllLabels() }.size == 6 }
        AppSteps.stopAll()
        // Two notes in -2 at 2_000 and 1_000, one in label 1, and one in the bin (-1).
        val b = start(note("old", -2, 1_000), note("new", -2, 2_000), note("work", 1), note("binned", -1))
        assertEquals("我的便签", b.labelView.text.toString())
        // The welcome row comes first, then newest first: "new" (2_000) above "old" (1_000);
        // "work" and "binned" belong to other labels.
        assertEquals(listOf(DefaultNoteActivity.WELCOME, "new", "old"), shown(b.recycleView))
        assertEquals(DateUtils.formatDateTime(Date(2_000)), row(b.recycleView, "new").findViewById<TextView>(R.id.tv_time).text.toString())
        // All notes counts 4 (old, new, work, welcome) and leaves the binned note out; 我的便签 counts
        // 3 (old, new, welcome); the groups header counts the six defaults.
        assertEquals("全部便签（4）", b.allLabelView.text.toString())
        assertEquals("我的便签（3）", b.defaultLabelView.text.toString())
        assertEquals("分组（6）", b.groupLabelView.text.toString())
        // The open header is black: its text and + turn from dark grey to white.
        assertEquals(listOf(0xFF333333.toInt(), 0xFF333333.toInt()), headerColours(b))
        // Opening the groups header turns both the header text and the + icon white.
        tap(b.groupLabelLayout)
        assertEquals(listOf(Color.WHITE, Color.WHITE), headerColours(b))
        // The first group row is 工作, which holds the one note in label 1.
        val group = b.groupLabelRecycler.getChildAt(0)
        val name = group.findViewById<TextView>(R.id.tv_label)
        assertEquals("工作（1）" to NoteConstant.LABEL_COLOR[9], name.text.toString() to name.currentTextColor)
        // Tapping a group switches the list and the title to that label.
        tap(group)
        AppSteps.idle { shown(b.recycleView) == listOf("work") }
        assertEquals("工作", b.labelView.text.toString())
    }

    @Test
    fun allNotesLeaveOutTheBinAndEmptyLabelShowsEmptyRow() {
        // "w" is the only note outside -2 and the bin; group "空" gets no notes.
        val b = start(note("a", -2, 1_000), note("w", 1, 2_000), note("binned", -1, 3_000), groups = listOf("工作", "空"))
        // All notes lists w (2_000) above a (1_000) and leaves out the binned note.
        tap(b.allLabelView)
        AppSteps.idle { shown(b.recycleView) == listOf("w", "a") }
        assertEquals("全部便签", b.labelView.text.toString())
        // The delete view shows the bin, which here holds only the note in -1.
        tap(b.deleteView)
        AppSteps.idle { shown(b.recycleView) == listOf("binned") }
        tap(b.groupLabelLayout)
        // The second group row is "空", which has no notes.
        tap(b.groupLabelRecycler.getChildAt(1))
        AppSteps.idle { shown(b.recycleView).isEmpty() }
        assertEquals("空", b.labelView.text.toString())
        // The empty row is a bare TextView with no tv_content, so shown() skips it and the list
        // reads as empty.
        assertTrue((0 until b.recycleView.childCount).any { (b.recycleView.getChildAt(it) as? TextView)?.text == "暂无便签" })
    }

    @Test
    fun addSavesNoteForSelectedLabelAndRefreshesList() {
        val b = start(note("first", -2))
        // Each tap on add uses one free use, taking the stored count from 3 to 2.
        tap(b.addImage)
        assertEquals(2, SpHelper.get("FREE_USE_COUNT", 0))
        val editor = AppSteps.startNext<AddNoteActivity>(main)
        // The spaces around the text are trimmed before saving, since the row then shows "hello".
        editor.mDataBinding.etNote.setText("  hello  ")
        tapText(editor.mDataBinding.toolbar.root, "完成")
        waitToast("添加成功")
        assertTrue(editor.isFinishing)
        // The new note, stored with the later time, sits above "first".
        AppSteps.idle { shown(b.recycleView) == listOf("hello", "first") }
        assertEquals("我的便签（2）", b.defaultLabelView.text.toString())
        assertEquals(-2, db { noteDao().getNotesByLabel(-2) }.first { it.content == "hello" }.backgroundType)
    }

    @Test
    fun blankTextSavesNothingAndAllNotesAddGoesToMyNotes() {
        // Blank input and the save that follows both come from this single editor opening.
        val b = start(note("first", -2), freeUses = 0) // no free use left: the reward ad opens the editor
        // Adding from All notes still files the note under 我的便签 (-2), not under any other label.
        tap(b.allLabelView)
        tap(b.addImage)
        val editor = AppSteps.startNext<AddNoteActivity>(main)
        // Text made only of spaces counts as blank: the editor shows a toast and stores nothing,
        // so only "first" stays in the database.
        editor.mDataBinding.etNote.setText("   ")
        tapText(editor.mDataBinding.toolbar.root, "完成")
        assertEquals("请填写便签内容", AppSteps.latestToast())
        assertEquals(1, db { noteDao().getNotesOrderByTime() }.size)
        editor.mDataBinding.etNote.setText("from all")
        tapText(editor.mDataBinding.toolbar.root, "完成")
        waitToast("添加成功")
        // Taking away "first" leaves only the note just added under -2, and the bin stays empty.
        assertEquals(listOf("from all"), db { noteDao().getNotesByLabel(-2) }.map { it.content } - "first")
        assertTrue(db { noteDao().getNotesByLabel(-1) }.isEmpty())
    }

    @Test
    fun editOpensNoteAndSavesChange() {
        val b = start(note("draft", -2))
        tap(row(b.recycleView, "draft"))
        val editor = AppSteps.startNext<AddNoteActivity>(main)
        val et: EditText = editor.mDataBinding.etNote
        assertEquals("draft", et.text.toString())
        // The counter ends with the text length: "draft" is 5 characters and "final text" is 10,
        // counting the space.
        assertTrue(editor.mDataBinding.tvContentNum.text.endsWith(" 5字"))
        et.setText("final text")
        assertTrue(editor.mDataBinding.tvContentNum.text.endsWith(" 10字"))
        tapText(editor.mDataBinding.toolbar.root, "完成")
        waitToast("修改成功")
        AppSteps.idle { shown(b.recycleView) == listOf("final text") }
        // Saving an opened note updates that row instead of adding one, so the database still
        // holds one note.
        assertEquals(1, db { noteDao().getNotesOrderByTime() }.size)
    }

    @Test
    fun deleteInEditorMovesNoteToBinThenRemovesItFromTheBin() {
        // Deleting once moves the note into the bin (-1); deleting it again from the bin removes
        // it.
        val b = start(note("gone", -2))
        tap(row(b.recycleView, "gone"))
        val editor = AppSteps.startNext<AddNoteActivity>(main)
        tapText(editor.mDataBinding.toolbar.root, "删除")
        confirmDialog()
        AppSteps.idle { editor.isFinishing }
        assertEquals(listOf("gone"), db { noteDao().getNotesByLabel(-1) }.map { it.content })
        AppSteps.idle { shown(b.recycleView).isEmpty() }
        // Deleted again from the bin, the note is gone for good.
        tap(b.deleteView)
        AppSteps.idle { shown(b.recycleView) == listOf("gone") }
        tap(row(b.recycleView, "gone"))
        val binEditor = AppSteps.startNext<AddNoteActivity>(main)
        tapText(binEditor.mDataBinding.toolbar.root, "删除")
        confirmDialog()
        waitToast("删除成功")
        assertTrue(db { noteDao().getNotesByLabel(-1) }.isEmpty())
    }

    @Test
    fun pinKeepsOnePinnedNoteAndPinningItAgainUnpins() {
        // "a" is older (1_000) than "b" (2_000), so pinning is what lifts "a" to the top.
        val b = start(note("a", -2, 1_000), note("b", -2, 2_000))
        tap(row(b.recycleView, "a").findViewById(R.id.tv_top))
        waitToast("已成功置顶便签")
        AppSteps.idle { shown(b.recycleView) == listOf("a", "b") }
        // Pinning "b" unpins "a", so only one note is pinned at a time.
        tap(row(b.recycleView, "b").findViewById(R.id.tv_top))
        AppSteps.idle { db { noteDao().getNotesOrderByTime() }.filter { it.isTop }.map { it.content } == listOf("b") }
        AppSteps.idle { shown(b.recycleView) == listOf("b", "a") }
        // Pinning the pinned note again unpins it, leaving no pinned note.
        tap(row(b.recycleView, "b").findViewById(R.id.tv_top))
        waitToast("已取消置顶便签")
        assertTrue(db { noteDao().getNotesOrderByTime() }.none { it.isTop })
    }

    @Test
    fun moveDialogMovesNoteAndListsGroupAddedFromIt() {
        // 工作 is the only group, and the move dialog lists one label.
        val b = start(note("m", -2), groups = listOf("工作"))
        tap(row(b.recycleView, "m").findViewById(R.id.tv_move))
        val moveDialog = ShadowDialog.getLatestDialog()
        val labels = moveDialog.findViewById<RecyclerView>(R.id.rv_labels)
        assertEquals(1, labels.adapter!!.itemCount)
        // A group added from the move dialog's own add dialog shows up in the move dialog's list,
        // bringing it to two rows.
        tap(moveDialog.findViewById(R.id.btn_add_label))
        val addDialog = ShadowDialog.getLatestDialog()
        addDialog.findViewById<EditText>(R.id.et_label_name).setText("旅行")
        tap(addDialog.findViewById(R.id.btn_save))
        AppSteps.idle { labels.adapter!!.itemCount == 2 && labels.childCount == 2 }
        // The second row is the new group 旅行; confirming moves the note out of 我的便签, which is left
        // empty.
        tap(labels.getChildAt(1))
        tap(moveDialog.findViewById(R.id.btn_confirm))
        waitToast("修改成功")
        val travel = db { labelDao().getLabelsByName("旅行") }.single().id
        assertEquals(listOf("m"), db { noteDao().getNotesByLabel(travel) }.map { it.content })
        AppSteps.idle { shown(b.recycleView).isEmpty() }
    }

    @Test
    fun recycleRestoresToCreationLabelAndDeletesForGood() {
        // "r" was created in label 1 and "d" in -2; both go to the bin from list rows.
        val b = start(note("r", 1), note("d", -2), groups = listOf("工作"))
        assertEquals(listOf(View.VISIBLE, View.GONE), menus(row(b.recycleView, "d")))
        tap(row(b.recycleView, "d").findViewById(R.id.tv_recycler))
        waitToast("已移除至回收站")
        // "r" is not in 我的便签, so it is recycled from All notes.
        tap(b.allLabelView)
        tap(row(b.recycleView, "r").findViewById(R.id.tv_recycler))
        waitToast("已移除至回收站")
        tap(b.deleteView)
        AppSteps.idle { shown(b.recycleView).toSet() == setOf("r", "d") }
        // The bin's rows offer restore and delete only, the others pin, move and recycle only.
        assertEquals(listOf(View.GONE, View.VISIBLE), menus(row(b.recycleView, "r")))
        // Restoring needs a confirmation and puts "r" back in label 1, the label both of its label
        // fields held.
        tap(row(b.recycleView, "r").findViewById(R.id.tv_restore))
        confirmDialog()
        AppSteps.idle { db { noteDao().getNotesByLabel(1) }.map { it.content } == listOf("r") }
        AppSteps.idle { shown(b.recycleView) == listOf("d") }
        // Deleting from the bin asks through a dialog titled 删除便签 and then removes the note from
        // the database.
        tap(row(b.recycleView, "d").findViewById(R.id.tv_delete))
        assertEquals("删除便签", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        confirmDialog()
        waitToast("删除成功")
        assertTrue(db { noteDao().getNotesByLabel(-1) }.isEmpty())
    }
}
