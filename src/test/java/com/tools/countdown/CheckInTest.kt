/*
 * Tests the check-in tab, ClockFragment, and its add screen, ClockAddActivity. Goals are seeded
 * straight into the clock table through AppDatabase. The tab's RecyclerView is then measured and
 * laid out by hand so that its rows exist as child views. Dates are built from the Sunday of the
 * current week, because the calendar shows that week's row and taps are placed by column. Each
 * test checks results both on screen and in the stored rows, idling the looper until background
 * writes land.
 */
package com.tools.countdown

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.memohkfy.handnote.R
import com.necer.enumeration.CalendarState
import com.tools.countdown.db.entity.ClockBean
import com.tools.countdown.ui.clock.ClockFragment
import com.tools.countdown.ui.clock.activity.ClockAddActivity
import com.tools.countdown.ui.main.activity.MainActivity
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import unnamed.DateUtils
import unnamed.SpHelper

/** The check-in tab: the day's goals, adding, checking in, deleting, reminders. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    @After
    fun tearDown() = AppSteps.stopAll()

    /** The Sunday that starts the calendar's week row (the calendar shows today's week). */
    private val sunday = LocalDate.now().let { it.minusDays(it.dayOfWeek % 7) }

    /**
     * Midnight at the start of the date in the default zone, in milliseconds, which is how the
     * seeded start and end timestamps are given.
     */
    private fun day(date: LocalDate) = date.toDate().time

    /**
     * Runs the DAO call on the IO dispatcher and blocks, so the result is there before the test
     * asserts.
     */
    private fun <T> db(block: AppDatabase.() -> T) = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().block() }

    /**
     * An end of 0 seeds an endless goal; the saved goal in the adding test is stored with end 0
     * too.
     */
    private fun seed(text: String, start: Long, end: Long, tip: Boolean = false, remind: Long = 0) =
        db { clockDao().insert(ClockBean(text, false, tip, start, end, remind, "", "")) }

    /** The goals active at [time] (by default the endless ones). */
    private fun stored(time: Long = Long.MAX_VALUE / 2) = db { clockDao().query(time) }

    /**
     * Counts every row whatever its dates, to show that a rejected save stored nothing or that a
     * delete removed one row.
     */
    private fun count() = db { query("SELECT id FROM clock_table", null).use { it.count } }

    /**
     * Waits until at least one row is present (a goal or the empty hint), so callers work on the
     * loaded list.
     */
    private fun openTab(main: MainActivity): ClockFragment {
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        val page = main.supportFragmentManager.fragments.filterIsInstance<ClockFragment>().single()
        AppSteps.idle { rows(page).isNotEmpty() }
        return page
    }

    private fun rows(page: ClockFragment): List<View> {
        val list = page.mDataBinding.recycleView
        // The list has no size in Robolectric until it is measured. A 2000 px square gives the few
        // seeded rows room to be bound as children.
        val size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 2000, 2000)
        return list.children.toList()
    }

    /**
     * Rows without tv_clock, such as the empty hint, are dropped.
     */
    private fun goals(page: ClockFragment) = rows(page).mapNotNull { it.findViewById<TextView>(R.id.tv_clock)?.text?.toString() }

    /** Taps the calendar's cell for [date] (week row, Sunday first). */
    private fun tapDay(page: ClockFragment, date: LocalDate) {
        val calendar = page.mDataBinding.calendarView
        // x is the centre of the date's column. For a Wednesday (day 3) that is width × 3.5 / 7; y
        // is the middle of the week row. A DOWN followed 10 ms later by an UP at the same point
        // reads as a tap.
        val (x, y, t) = Triple(calendar.width * (date.dayOfWeek % 7 + 0.5f) / 7, calendar.height / 2f, SystemClock.uptimeMillis())
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        AppSteps.idle()
    }

    /** Lets background work run a while, where the check is that nothing changes. */
    private fun settle() = repeat(15) { AppSteps.idle() }

    /**
     * first() throws when no row shows the text.
     */
    private fun row(page: ClockFragment, text: String) =
        rows(page).first { it.findViewById<TextView>(R.id.tv_clock)?.text == text }

    /**
     * createdFromResId tells which drawable resource the icon was loaded from.
     */
    private fun icon(view: View, id: Int = R.id.iv_finish) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    /** Turns the open picker's wheels (id to value) and confirms. */
    private fun pick(activity: ClockAddActivity, vararg wheels: Pair<Int, Int>) {
        // Setting a wheel's value jumps straight to it without scrolling. tv_sure then reads the
        // wheels.
        wheels.forEach { (id, value) -> activity.findViewById<NumberPicker>(id).value = value }
        activity.findViewById<View>(R.id.tv_sure).performClick()
    }

    private fun save(add: ClockAddActivity) {
        // The toolbar action is a group whose first child is the save text. The text is asserted
        // first, so a wrong child fails here instead of tapping something else.
        val action = add.mDataBinding.toolbar.flAction.getChildAt(0) as ViewGroup
        (action.getChildAt(0) as TextView).also { assertEquals("保存", it.text) }.performClick()
    }

    private fun dialogText(dialog: Dialog) = dialog.findViewById<TextView>(R.id.tv_content).text.toString()

    @Test
    fun pickedDayListsItsGoalsAndArrowTogglesMonth() {
        // On Wednesday only the first two goals apply: the third ends on Tuesday and the fourth
        // starts on Thursday. None applies on Sunday, because every goal starts on Monday or
        // later.
        val wednesday = sunday.plusDays(3)
        seed("只在周三", day(wednesday), day(wednesday))
        seed("长期", day(wednesday.minusDays(1)), 0)
        seed("周二结束", day(wednesday.minusDays(2)), day(wednesday.minusDays(1)))
        seed("周四开始", day(wednesday.plusDays(1)), 0)
        val page = openTab(AppSteps.startMain())
        val b = page.mDataBinding
        assertTrue(b.clockText.text.startsWith(DateUtils.formatDate(Date())))

        tapDay(page, wednesday)
        assertEquals(DateUtils.formatDateTime(wednesday.toDate()), b.clockText.text.toString())
        AppSteps.idle { goals(page) == listOf("只在周三", "长期") }

        tapDay(page, sunday)
        // A day without goals shows a single plain TextView with the empty hint instead of goal
        // rows.
        AppSteps.idle { rows(page).any { (it as? TextView)?.text == "暂无打卡目标" } }
        assertEquals(emptyList<String>(), goals(page))

        // The arrow switches the calendar between the month and week views and turns its own
        // activated state on and off with it.
        b.arrowImage.performClick()
        assertEquals(CalendarState.MONTH to true, b.calendarView.calendarState to b.arrowImage.isActivated)
        b.arrowImage.performClick()
        assertEquals(CalendarState.WEEK to false, b.calendarView.calendarState to b.arrowImage.isActivated)
    }

    @Test
    fun addedGoalIsStoredEndlessWithItsReminderAndListed() {
        val main = AppSteps.startMain(freeUses = 3)
        val page = openTab(main)
        // One free use is spent (3 to 2). startNext opens the screen from the intent MainActivity
        // recorded.
        page.mDataBinding.addImage.performClick()
        assertEquals(2, SpHelper.get("FREE_USE_COUNT", 0))
        val add = AppSteps.startNext<ClockAddActivity>(main)
        val b = add.mDataBinding
        assertEquals("添加打卡", b.toolbar.title.text)
        assertEquals(DateUtils.formatDate(Date()), b.startTimeView.text)

        b.etWechat.setText("跑步")
        // One tap turns the reminder on, and the tip icon shows it.
        b.tipStateView.performClick()
        assertEquals(R.drawable.ic_clock_tip_no, icon(b.root, R.id.iv_tip_state))
        b.addTimeView.performClick()
        pick(add, R.id.hour to 7, R.id.minute to 30)
        // Start picked as today, its hidden time wheels later than the screen's open: still today.
        b.startTimeView.performClick()
        pick(add, R.id.hour to 23, R.id.minute to 59)
        save(add)

        // The screen finishes only after the goal is stored.
        AppSteps.idle { add.isFinishing }
        val goal = stored().single()
        // The start is stored as the start of today and the end as 0, which makes the goal
        // endless.
        assertEquals(listOf("跑步", true, DateUtils.getDayStart(System.currentTimeMillis()), 0L),
            listOf(goal.clockContent, goal.isTip, goal.startTimestamp, goal.endTimestamp))
        val remind = Calendar.getInstance().apply { timeInMillis = goal.remindTimestamp }
        // Only the hour and minute of the reminder are compared; its date part is not checked.
        assertEquals(7 to 30, remind[Calendar.HOUR_OF_DAY] to remind[Calendar.MINUTE])
        AppSteps.idle { goals(page) == listOf("跑步") }
    }

    @Test
    fun saveChecksGoalThenDatesThenReminderTime() {
        val main = AppSteps.startMain(freeUses = 0)
        openTab(main).mDataBinding.addImage.performClick()
        // No free use left: the reward ad (its stand-in grants the reward) opens the screen.
        val add = AppSteps.startNext<ClockAddActivity>(main)
        val b = add.mDataBinding
        assertEquals(0, SpHelper.get("FREE_USE_COUNT", -1))
        val year = Calendar.getInstance()[Calendar.YEAR]
        // A rejected save shows the toast, keeps the screen open and stores nothing.
        fun rejects(toast: String) {
            save(add)
            assertEquals(toast, AppSteps.latestToast())
            assertFalse(add.isFinishing)
            assertEquals(0, count())
        }

        rejects("请输入目标")
        b.etWechat.setText("读书")
        // 取消 closes the picker and keeps the shown date; 确定 shows the picked one.
        val shown = b.startTimeView.text.toString()
        b.startTimeView.performClick()
        add.findViewById<NumberPicker>(R.id.year).value = year + 3
        add.findViewById<View>(R.id.tv_cancel).performClick()
        // The cancelled picker is gone (tv_sure no longer exists) and the shown date is unchanged.
        assertEquals(null to shown, add.findViewById<View>(R.id.tv_sure) to b.startTimeView.text.toString())
        b.startTimeView.performClick()
        pick(add, R.id.year to year + 1)
        assertTrue(b.startTimeView.text.startsWith("${year + 1}-"))
        b.endTimeView.performClick()
        // The end is confirmed at its default, which is earlier than the start a year ahead, so
        // the order check rejects the save.
        pick(add)
        rejects("开始时间不能大于结束时间")
        b.endTimeView.performClick()
        pick(add, R.id.year to year + 2)
        // Turning the reminder on without picking its time is rejected.
        b.tipStateView.performClick()
        rejects("请选择提醒时间")

        // A second tap turns the reminder off again, so no reminder time is needed.
        b.tipStateView.performClick()
        assertEquals(R.drawable.ic_clock_tip_off, icon(b.root, R.id.iv_tip_state))
        save(add)
        AppSteps.idle { add.isFinishing }
        // The start is about one year ahead and the end about two, so a moment 500 days ahead
        // falls inside the goal.
        val goal = stored(System.currentTimeMillis() + 500 * 86_400_000L).single() // between the two
        assertEquals(listOf(b.startTimeView.text, b.endTimeView.text, false, 0L),
            listOf(DateUtils.formatDate(Date(goal.startTimestamp)), DateUtils.formatDate(Date(goal.endTimestamp)),
                goal.isTip, goal.remindTimestamp))
    }

    @Test
    fun checkInMarksOnlyTheSelectedDayDone() {
        seed("背单词", day(sunday.minusDays(7)), 0)
        val page = openTab(AppSteps.startMain())
        val today = DateUtils.formatDate(Date())
        // The goal has not been checked in today, so it shows the off icon.
        assertEquals(R.drawable.ic_schedule_add_off, icon(row(page, "背单词")))

        row(page, "背单词").findViewById<View>(R.id.iv_finish).performClick()
        // Checking in adds today's date and a comma to remindStr.
        AppSteps.idle { AppSteps.latestToast() == "打卡成功" && stored().single().remindStr == "$today," }
        val done = row(page, "背单词")
        assertEquals(R.drawable.ic_schedule_add_no, icon(done))
        // A row that is done takes this fill colour on its background.
        assertEquals(0xFFAFBDC3.toInt(), (done.findViewById<View>(R.id.itemView).background as GradientDrawable).color!!.defaultColor)
        // A second tap on a goal already done that day stores nothing more.
        done.findViewById<View>(R.id.iv_finish).performClick()
        // settle idles repeatedly, and remindStr still holds the one date.
        settle()
        assertEquals("$today,", stored().single().remindStr)

        // Picks a day of the shown week other than today. The goal is not done on that day, so its
        // icon returns to off.
        val other = if (LocalDate.now() == sunday) sunday.plusDays(1) else sunday
        tapDay(page, other)
        AppSteps.idle { icon(row(page, "背单词")) == R.drawable.ic_schedule_add_off }
    }

    @Test
    fun deleteAsksThenRemovesTheGoal() {
        // Both goals start on this week's Sunday and have no end, so both are active today and
        // listed in the order they were inserted.
        seed("跑步", day(sunday), 0)
        seed("读书", day(sunday), 0)
        val page = openTab(AppSteps.startMain())
        assertEquals(listOf("跑步", "读书"), goals(page))

        row(page, "跑步").findViewById<View>(R.id.tv_delete).performClick()
        val cancelled = ShadowDialog.getLatestDialog()
        assertEquals("确定要删除该打卡目标？", dialogText(cancelled))
        // Cancelling closes the dialog and leaves both rows in the table.
        cancelled.findViewById<View>(R.id.btn_negative).performClick()
        settle()
        assertFalse(cancelled.isShowing)
        assertEquals(2, count())

        row(page, "跑步").findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // Confirming shows the toast and removes the goal from both the list and the table.
        AppSteps.idle { AppSteps.latestToast() == "删除成功" && goals(page) == listOf("读书") }
        assertEquals(listOf("读书"), stored().map { it.clockContent })
    }

    @Test
    fun dueReminderShowsItsGoalAndCloses() {
        // The timer's first check comes ~30 s after start: with a second reminder a minute on, one
        // is due whatever minute that check falls in. 散步 has its reminder off.
        val now = System.currentTimeMillis()
        listOf(30_000L, 90_000L).forEach {
            seed("散步", day(sunday), 0, tip = false, remind = now + it)
            seed("喝水", day(sunday), 0, tip = true, remind = now + it)
        }
        AppSteps.startMain()
        // Waits up to 60 s for the first reminder dialog.
        AppSteps.idle(60_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // settle lets later checks run. The shown dialogs then hold a single one, for the goal
        // whose reminder is on.
        settle()
        val shown = ShadowDialog.getShownDialogs()
        assertEquals(listOf("喝水"), shown.map { dialogText(it) })
        shown.single().findViewById<View>(R.id.btn_close).performClick()
        assertFalse(shown.single().isShowing)
    }
}
