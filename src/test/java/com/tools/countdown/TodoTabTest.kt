package com.tools.countdown

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.memohkfy.handnote.R
import com.necer.calendar.Miui10Calendar
import com.necer.enumeration.CalendarState
import com.tools.countdown.db.entity.TodoBean
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.schedule.activity.LabelAddActivity
import com.tools.countdown.ui.schedule.activity.LabelManageActivity
import com.tools.countdown.ui.schedule.activity.ScheduleAddActivity
import com.tools.countdown.ui.schedule.fragment.ScheduleFragment
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppDatabase
import unnamed.NoteConstant
import unnamed.SpHelper

/** The todo tab: the day, label tabs, add, finish, delete and the label screens. */
@RunWith(RobolectricTestRunner::class)
class TodoTabTest {
    /**
     * tapDate puts Sunday in the first column and Saturday in the last, so otherDay steps back on
     * Saturday to stay in the shown week: Saturday gives Friday, Sunday gives Monday.
     */
    private val today = LocalDate.now()
    /** A day of the shown week other than today. */
    private val otherDay = if (today.dayOfWeek == DateTimeConstants.SATURDAY) today.minusDays(1) else today.plusDays(1)
    private lateinit var main: MainActivity

    @After
    fun tearDown() = AppSteps.stopAll()

    /**
     * Runs block against the AppDatabase singleton on the IO dispatcher and blocks the test thread
     * until it returns, handing back its value; every database read and write in these tests goes
     * through here.
     */
    private fun <T> db(block: AppDatabase.() -> T): T = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().block() }

    private fun todos() = db { todoDao().getTodosByDate(today.toString()) + todoDao().getTodosByDate(otherDay.toString()) }

    private fun addTodo(content: String, day: LocalDate = today, labelId: Int = -2) =
        db { todoDao().insert(TodoBean("", false, "", content, "", day.toString(), labelId)) }

    /** Starts the app (its six default labels stored) and selects the todo tab. */
    private fun todoTab(): ScheduleFragment {
        main = AppSteps.startMain()
        // Waits for the six default labels to be stored before touching the tab, since the label
        // strip is checked against them.
        AppSteps.idle { db { labelDao().getAllLabels() }.size == 6 }
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // single() fails the test if the activity holds no ScheduleFragment or more than one.
        val page = main.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single()
        // Seven rows: the 全部 tab at position 0 plus the six labels, as labelTabListsOnlyItsTodos
        // asserts.
        AppSteps.idle { page.mDataBinding.labelRecycler.adapter?.itemCount == 7 }
        return page
    }

    /**
     * Scrolls only when position i has no view holder yet, then waits for layout to bind one, so
     * rows below the visible area can be read too.
     */
    private fun RecyclerView.row(i: Int): View {
        if (findViewHolderForAdapterPosition(i) == null) scrollToPosition(i)
        AppSteps.idle { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads tv_label at every adapter position in order, scrolling each into view through row; no
     * adapter or an empty one gives an empty list.
     */
    private fun RecyclerView.texts(): List<String> = (0 until (adapter?.itemCount ?: 0))
        .map { row(it).findViewById<TextView>(R.id.tv_label).text.toString() }

    private fun ScheduleFragment.shownTodos(): List<String> =
        mDataBinding.recycleView.run { if (visibility == View.VISIBLE) texts() else emptyList() }

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Robolectric's shadow reports the drawable resource id the ImageView's drawable was created
     * from, so tests compare against R.drawable ids and NoteConstant.LABEL_ICON entries.
     */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Solid colour of the row's fl_color background as an ARGB int; the cast and !! fail if the
     * background is not a GradientDrawable with a colour set.
     */
    private fun View.fill() = (findViewById<View>(R.id.fl_color).background as GradientDrawable).color!!.defaultColor

    /** A tap on [date]'s cell; the pause first keeps two taps from reading as a double tap. */
    private fun tapDate(calendar: Miui10Calendar, date: LocalDate) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Joda numbers Monday 1 to Sunday 7, so dayOfWeek % 7 puts Sunday in column 0 and Saturday
        // in column 6; adding 0.5 aims at the column centre. On a 700 px wide calendar, Wednesday
        // (3) gives x = 3.5 × 100 = 350.
        val x = (date.dayOfWeek % 7 + 0.5f) * calendar.width / 7
        // Down and up share the down time and end 50 ms apart at mid height, a short tap rather
        // than a press.
        val now = SystemClock.uptimeMillis()
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, calendar.height / 2f, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, calendar.height / 2f, 0))
    }

    /**
     * Checks the newest dialog's message before pressing its positive button, so a wrong dialog
     * fails the test instead of being confirmed.
     */
    private fun confirmDialog(content: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(content, dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.btn_positive).performClick()
    }

    @Test
    fun dayShowsPickedDateAndItsTodos() {
        addTodo("买菜", otherDay)
        val page = todoTab()
        val b = page.mDataBinding
        assertEquals(today.toString(), b.clockText.text.toString())
        assertEquals(View.VISIBLE, b.emptyLayout.visibility)
        assertEquals(View.GONE, b.recycleView.visibility)

        tapDate(b.calendarView, otherDay)
        AppSteps.idle { b.recycleView.visibility == View.VISIBLE }
        assertEquals(otherDay.toString(), b.clockText.text.toString())
        assertEquals(listOf("买菜"), page.shownTodos())

        b.arrowImage.performClick()
        assertEquals(CalendarState.MONTH, b.calendarView.calendarState)
        assertTrue(b.arrowImage.isActivated)
        b.arrowImage.performClick()
        assertEquals(CalendarState.WEEK, b.calendarView.calendarState)
        assertFalse(b.arrowImage.isActivated)
    }

    @Test
    fun labelTabListsOnlyItsTodos() {
        addTodo("开会", labelId = 1)
        addTodo("散步", labelId = 2)
        val page = todoTab()
        val tabs = page.mDataBinding.labelRecycler
        assertEquals(listOf("全部", "工作", "生活", "购物", "旅行", "学习", "锻炼"), tabs.texts())
        AppSteps.idle { page.shownTodos().size == 2 }

        tabs.row(1).tap(R.id.tv_label)
        AppSteps.idle { page.shownTodos() == listOf("开会") }
        // The selected tab marks itself: its text colour changes and its iv_tab_icon becomes
        // visible.
        assertEquals(0xFF95B668.toInt(), tabs.row(1).findViewById<TextView>(R.id.tv_label).currentTextColor)
        assertEquals(View.VISIBLE, tabs.row(1).findViewById<View>(R.id.iv_tab_icon).visibility)

        tabs.row(0).tap(R.id.tv_label)
        AppSteps.idle { page.shownTodos() == listOf("开会", "散步") }
    }

    @Test
    fun addStoresTodoForPickedDayAndLabel() {
        val page = todoTab()
        val b = page.mDataBinding
        tapDate(b.calendarView, otherDay)
        b.labelRecycler.row(2).tap(R.id.tv_label)
        AppSteps.idle()
        b.addImage.performClick()
        assertEquals(2, SpHelper.get("FREE_USE_COUNT", 0))
        val add = AppSteps.startNext<ScheduleAddActivity>(main)
        assertEquals("添加代办", add.mDataBinding.toolbar.title.text.toString())
        AppSteps.idle { add.mDataBinding.recyclerView.adapter?.itemCount == 7 }
        assertEquals(R.drawable.ic_schedule_add_no, add.mDataBinding.recyclerView.row(2).icon(R.id.iv_selector))
        add.mDataBinding.etContent.setText("跑步")
        add.mDataBinding.flAddLabel.performClick()
        AppSteps.idle { add.isFinishing }
        // createTimestamp holds the picked day's ISO string.
        assertEquals(listOf(Triple("跑步", otherDay.toString(), 2)), todos().map { Triple(it.content, it.createTimestamp, it.labelId) })
        AppSteps.idle { page.shownTodos() == listOf("跑步") }

        tapDate(b.calendarView, today)
        AppSteps.idle { b.emptyLayout.visibility == View.VISIBLE }
    }

    @Test
    fun finishMarksTodoDone() {
        addTodo("读书")
        val page = todoTab()
        val rv = page.mDataBinding.recycleView
        AppSteps.idle { page.shownTodos() == listOf("读书") }
        rv.row(0).tap(R.id.iv_selector)
        // Waiting on the database flag and the toast in one condition keeps the row checks below
        // from running before the update lands.
        AppSteps.idle { todos().single().isFinish && AppSteps.latestToast() == "修改成功" }
        val label = rv.row(0).findViewById<TextView>(R.id.tv_label)
        assertTrue(label.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(0xFF999999.toInt(), label.currentTextColor)
        assertEquals(R.drawable.ic_schedule_add_no, rv.row(0).icon(R.id.iv_selector))
    }

    @Test
    fun deleteOnlyAfterConfirm() {
        addTodo("洗车")
        val page = todoTab()
        AppSteps.idle { page.shownTodos() == listOf("洗车") }
        val delete = page.mDataBinding.recycleView.row(0).findViewById<View>(R.id.tv_delete)
        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_negative).performClick()
        AppSteps.idle()
        assertEquals(listOf("洗车"), todos().map { it.content })
        delete.performClick()
        confirmDialog("确定要删除该日程？")
        AppSteps.idle { page.mDataBinding.emptyLayout.visibility == View.VISIBLE }
        assertEquals(emptyList<TodoBean>(), todos())
        assertEquals("删除成功", AppSteps.latestToast())
    }

    /**
     * The manage screen lists the six labels without 全部. Deleting the first one there must also
     * shrink the tab page's label strip, still alive in main behind it, to six rows and its group
     * label list to five, and must remove the label from the database.
     */
    @Test
    fun manageLabelsDeletesAfterConfirm() {
        val page = todoTab()
        page.mDataBinding.managerLabelView.performClick()
        val manage = AppSteps.startNext<LabelManageActivity>(main)
        assertEquals("管理类型", manage.mDataBinding.toolbar.title.text.toString())
        val list = manage.mDataBinding.recyclerView
        AppSteps.idle { list.adapter?.itemCount == 6 }
        assertEquals(listOf("工作", "生活", "购物", "旅行", "学习", "锻炼"), list.texts())
        val first = list.row(0)
        assertEquals(NoteConstant.LABEL_ICON[3], first.icon(R.id.iv_icon))
        assertEquals(NoteConstant.LABEL_COLOR[9], first.fill())

        first.tap(R.id.iv_delete)
        confirmDialog("确定要删除该类型？")
        // Waits on both screens in one condition so neither check below runs before its list is
        // rebuilt.
        AppSteps.idle { list.adapter?.itemCount == 5 && page.mDataBinding.labelRecycler.adapter?.itemCount == 6 }
        assertEquals("删除成功", AppSteps.latestToast())
        assertEquals(5, page.mDataBinding.groupLabelRecycler.adapter?.itemCount)
        assertFalse(db { labelDao().getAllLabels() }.any { it.labelName == "工作" })
    }

    /**
     * Three entries lead to LabelAddActivity: for addLabelView and the manage screen's flAddLabel,
     * only the activity they start is checked, while labelAddIcon's screen is filled in and saved.
     * The manage screen stays open, so its list must grow to seven as well.
     */
    @Test
    fun addLabelFromEachEntryShowsEverywhere() {
        val page = todoTab()
        val b = page.mDataBinding
        b.addLabelView.performClick()
        // Reads the intent main launched to check its target class.
        assertEquals(LabelAddActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        b.managerLabelView.performClick()
        val manage = AppSteps.startNext<LabelManageActivity>(main)
        manage.mDataBinding.flAddLabel.performClick()
        assertEquals(LabelAddActivity::class.java.name, shadowOf(manage).nextStartedActivity.component!!.className)

        b.labelAddIcon.performClick()
        val add = AppSteps.startNext<LabelAddActivity>(main)
        add.mDataBinding.etLabelName.setText("阅读")
        // The colour and icon grids both use fl_color as each item's tap target; rows 2 and 5
        // become the stored colour and icon indexes.
        add.mDataBinding.rvColor.row(2).tap(R.id.fl_color)
        add.mDataBinding.rvIcon.row(5).tap(R.id.fl_color)
        add.mDataBinding.tvSave.performClick()
        AppSteps.idle { add.isFinishing }
        // The new label is expected last in getAllLabels' order.
        val stored = db { labelDao().getAllLabels() }.last()
        assertEquals(listOf("阅读", 2, 5), listOf(stored.labelName, stored.labelColorIndex, stored.labelIconIndex))
        // Eight tabs are 全部 plus seven labels; the manage list has no 全部 row, hence seven.
        AppSteps.idle { b.labelRecycler.adapter?.itemCount == 8 && manage.mDataBinding.recyclerView.adapter?.itemCount == 7 }
        assertEquals("阅读", b.labelRecycler.texts().last())
        // Row 6 of the group list is the seventh label, the one just added, drawn with the chosen
        // icon and colour.
        val row = b.groupLabelRecycler.row(6)
        assertEquals("阅读", row.findViewById<TextView>(R.id.tv_label).text.toString())
        assertEquals(NoteConstant.LABEL_ICON[5], row.icon(R.id.iv_icon))
        assertEquals(NoteConstant.LABEL_COLOR[2], row.fill())
    }

    /** Under 全部 the todo is stored with -2 (shown under 全部 only) unless a label is picked. */
    @Test
    fun addUnderAllStoresMinusTwoUnlessAnotherLabelIsPicked() {
        val page = todoTab()
        for ((content, pick) in listOf("看电影" to null, "买书" to 3)) {
            page.mDataBinding.addImage.performClick()
            val add = AppSteps.startNext<ScheduleAddActivity>(main)
            AppSteps.idle { add.mDataBinding.recyclerView.adapter?.itemCount == 7 }
            pick?.let { add.mDataBinding.recyclerView.row(it).performClick() }
            add.mDataBinding.etContent.setText(content)
            add.mDataBinding.flAddLabel.performClick()
            AppSteps.idle { add.isFinishing }
            // Advances the main looper clock 500 ms after each save, before the next round's add
            // tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        assertEquals(listOf("看电影" to -2, "买书" to 3), todos().map { it.content to it.labelId })
        AppSteps.idle { page.shownTodos() == listOf("看电影", "买书") }
        page.mDataBinding.labelRecycler.row(3).tap(R.id.tv_label)
        AppSteps.idle { page.shownTodos() == listOf("买书") }
    }
}
