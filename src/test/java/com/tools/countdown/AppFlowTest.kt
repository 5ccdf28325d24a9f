/*
 * Drives the app's first screen under Robolectric through AppSteps. Preferences are read and
 * written with SpHelper, and the Room database is reached with AppDatabase on the IO dispatcher.
 * Each test sets preferences, starts MainActivity, taps views directly and then idles the main
 * looper so background work can land before it asserts. The preferences IS_TOUCH_GUIDE_DIALOG,
 * is_accept_agreement and FREE_USE_COUNT decide which start dialogs appear and whether an add
 * button spends a free use or goes through the reward ad. tearDown destroys every screen that was
 * started, so the next test begins without live activities.
 */
package com.tools.countdown

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jallenia.base.view.activity.WebViewActivity
import com.memohkfy.handnote.R
import com.tools.countdown.dialog.AgreementDialog
import com.tools.countdown.ui.clock.activity.ClockAddActivity
import com.tools.countdown.ui.clock.ClockFragment
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.mine.fragment.MineFragment
import com.tools.countdown.ui.note.activity.AddNoteActivity
import com.tools.countdown.ui.note.fragment.NoteFragment
import com.tools.countdown.ui.schedule.activity.ScheduleAddActivity
import com.tools.countdown.ui.schedule.fragment.ScheduleFragment
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppDatabase
import unnamed.SpHelper

/** App start, the first-run dialogs, the tabs, back, free uses and the mine tab. */
@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    @After
    fun tearDown() = AppSteps.stopAll()

    @Test
    fun firstLaunchInsertsSixLabelsAndTheWelcomeNoteOnce() {
        AppSteps.startMain()
        // The default labels are inserted in the background, so the test waits for the flag that
        // records the insert instead of reading a table that may be half filled. AppSteps.idle
        // fails after its 5 s default if the flag never turns true.
        AppSteps.idle { SpHelper.get("IS_INSERT_DEFAULT_LABEL", false) == true }
        val labels = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().labelDao().getAllLabels() }
        // Each label is flattened to "name colorIndex iconIndex", so the names, order, colours and
        // icons are all compared in one assertion.
        assertEquals(
            listOf("工作 9 3", "生活 7 4", "购物 9 9", "旅行 4 16", "学习 10 12", "锻炼 8 19"),
            labels.map { "${it.labelName} ${it.labelColorIndex} ${it.labelIconIndex}" })
        // The second start runs with the flag already stored. The sleep and the idle give any
        // second insert time to land, so a count of 6 shows that the labels were not added twice.
        AppSteps.stopAll()
        AppSteps.startMain()
        Thread.sleep(500)
        AppSteps.idle()
        assertEquals(6, runBlocking(Dispatchers.IO) { AppDatabase.getInstance().labelDao().getAllLabels() }.size)
        // and one welcome note (id -1) in my notes
        val notes = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().noteDao().getNotesOrderByTime() }
        // A single (id, labelId) pair shows that the welcome note was also inserted only once
        // across both starts.
        assertEquals(listOf(-1 to -2), notes.map { it.id to it.labelId })
    }

    @Test
    fun guideStartThenAgreementAgree() {
        // With firstRun neither start flag is stored, so the guide is the latest dialog. With
        // freeUses 0, any free uses seen afterwards come from the guide.
        val main = AppSteps.startMain(firstRun = true, freeUses = 0)
        val guide = ShadowDialog.getLatestDialog()
        guide.findViewById<View>(R.id.btn_start).performClick()
        AppSteps.idle()
        // Tapping start records the guide and raises the free uses from 0 to 3. The ad image on
        // the note page stays hidden while uses remain.
        assertFalse(guide.isShowing)
        assertEquals(true, SpHelper.get("IS_TOUCH_GUIDE_DIALOG", false))
        assertEquals(3, SpHelper.get("FREE_USE_COUNT", 0))
        assertEquals(View.GONE, fragment<NoteFragment>(main).mDataBinding.adImage.visibility)

        // The agreement is a fragment tagged "agreement" that opens after the guide, so it is
        // looked up in the fragment manager and not through ShadowDialog.
        val agreement = main.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        val view = agreement.requireView()
        assertEquals("亲爱的用户随手便签备忘录!", view.findViewById<TextView>(R.id.tvXX).text.toString())
        val links = view.findViewById<TextView>(R.id.but_agreement)
        // tapLink calls the link's ClickableSpan directly. Each link starts WebViewActivity with a
        // page from the app's assets.
        tapLink(links, "《用户协议》")
        assertEquals("file:///android_asset/user_agreement.html", nextUrl(main))
        tapLink(links, "《隐私协议》")
        assertEquals("file:///android_asset/privacy_policy.html", nextUrl(main))

        view.findViewById<View>(R.id.buAgree).performClick()
        AppSteps.idle()
        assertEquals(true, SpHelper.get("is_accept_agreement", false))
        assertFalse(agreement.isAdded)
        assertFalse(main.isFinishing)

        AppSteps.stopAll()
        // Once both flags are stored, a restart shows no new dialog, so the number of shown
        // dialogs stays the same.
        val shown = ShadowDialog.getShownDialogs().size
        AppSteps.start(MainActivity::class.java, null)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun agreementOpenOnRecreateIsShownOnceAndCanBeAgreed() {
        // The guide is done but the agreement was never accepted, so the agreement opens at start.
        SpHelper.put("IS_TOUCH_GUIDE_DIALOG", true)
        SpHelper.put("FREE_USE_COUNT", 3)
        AppSteps.start(MainActivity::class.java, null)
        // A recreate restores fragments the way rotation does. single() below fails if both the
        // restored agreement and a newly opened one are present.
        val main = AppSteps.recreate<MainActivity>()
        val agreement = main.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single()
        agreement.requireView().findViewById<View>(R.id.buAgree).performClick()
        AppSteps.idle()
        assertEquals(true, SpHelper.get("is_accept_agreement", false))
        assertTrue(main.supportFragmentManager.fragments.none { it is AgreementDialog })
    }

    @Test
    fun guideCloseKeepsItQueuedAndDisagreeFinishes() {
        // One free use is kept, to show that closing the guide grants nothing: the count is still
        // 1 afterwards.
        val main = AppSteps.startMain(firstRun = true, freeUses = 1)
        val guide = ShadowDialog.getLatestDialog()
        val close = guide.findViewById<View>(R.id.iv_close)
        // The close button stays hidden at first. Idling 3 s of looper time runs its delayed
        // reveal.
        assertEquals(View.GONE, close.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        AppSteps.idle()
        // Closing the guide is not the same as pressing start, so the flag stays false and the
        // guide is shown again at the next launch, as the end of this test checks.
        assertEquals(false, SpHelper.get("IS_TOUCH_GUIDE_DIALOG", false))
        assertEquals(1, SpHelper.get("FREE_USE_COUNT", 0))

        val agreement = main.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        // Disagreeing closes the dialog, finishes MainActivity and leaves the agreement flag
        // false.
        agreement.requireView().findViewById<View>(R.id.tvDisagree).performClick()
        AppSteps.idle()
        assertFalse(agreement.isAdded)
        assertTrue(main.isFinishing)
        assertEquals(false, SpHelper.get("is_accept_agreement", false))

        AppSteps.stopAll()
        AppSteps.start(MainActivity::class.java, null)
        // The relaunch builds a new guide dialog, identified by its start button.
        assertNotSame(guide, ShadowDialog.getLatestDialog())
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_start))
    }

    @Test
    fun selectingATabShowsItsPageAndLook() {
        val main = AppSteps.startMain()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // The tap goes through the tab's own view, so TabLayout's click handling is what moves the
        // ViewPager.
        tabs.getTabAt(2)!!.view.performClick()
        AppSteps.idle()
        assertEquals(2, main.mDataBinding.viewPager.currentItem)
        assertTrue(fragment<ClockFragment>(main).isResumed)
        val selected = listOf(R.drawable.ic_tab_1_selected, R.drawable.ic_tab_2_selected, R.drawable.ic_tab_3_selected, R.drawable.ic_tab_4_selected)
        val default = listOf(R.drawable.ic_tab_1_default, R.drawable.ic_tab_2_default, R.drawable.ic_tab_3_default, R.drawable.ic_tab_4_default)
        // Only the selected tab, index 2, shows its selected icon and selected text colour. Every
        // other tab keeps its default icon and colour.
        for (i in 0 until 4) {
            val tabView = tabs.getTabAt(i)!!.customView!!
            val icon = shadowOf(tabView.findViewById<ImageView>(R.id.iv_tab_icon).drawable).createdFromResId
            val color = tabView.findViewById<TextView>(R.id.tv_tab_name).currentTextColor
            assertEquals(if (i == 2) selected[i] else default[i], icon)
            assertEquals(Color.parseColor(if (i == 2) "#FFFBF3E1" else "#FF7C7972"), color)
        }
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = AppSteps.startMain()
        // Robolectric's clock starts near 0 after "boot"; a device is always past two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The first back press only shows the toast. After 2.5 s, which is past the two-second
        // window, the next press counts as a first press again. A third press straight after that
        // one exits.
        main.onBackPressed()
        AppSteps.idle()
        assertEquals("再按一次退出应用", AppSteps.latestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // Clears the earlier toast so the next assertion can only pass on a newly shown one.
        ShadowToast.reset()
        main.onBackPressed()
        AppSteps.idle()
        assertEquals("再按一次退出应用", AppSteps.latestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun addButtonsSpendFreeUsesThenGoThroughTheRewardAd() {
        // Starts from zero uses and goes through both the guide and the agreement, so the guide's
        // grant of 3 is the whole budget for the taps below.
        val main = AppSteps.startMain(firstRun = true, freeUses = 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_start).performClick()
        AppSteps.idle()
        val agreement = main.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        agreement.requireView().findViewById<View>(R.id.buAgree).performClick()
        AppSteps.idle()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        val note = fragment<NoteFragment>(main).mDataBinding
        assertEquals(View.GONE, note.adImage.visibility)

        tabs.getTabAt(2)!!.view.performClick()
        // Each add button spends one use, 3 to 2 to 1 to 0 across the clock, schedule and note
        // tabs, and starts its own add screen.
        fragment<ClockFragment>(main).mDataBinding.addImage.performClick()
        assertEquals(2, SpHelper.get("FREE_USE_COUNT", 0))
        assertEquals(ClockAddActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        tabs.getTabAt(1)!!.view.performClick()
        fragment<ScheduleFragment>(main).mDataBinding.addImage.performClick()
        assertEquals(1, SpHelper.get("FREE_USE_COUNT", 0))
        assertEquals(ScheduleAddActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        tabs.getTabAt(0)!!.view.performClick()
        note.addImage.performClick()
        assertEquals(0, SpHelper.get("FREE_USE_COUNT", 0))
        assertEquals(AddNoteActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Once the count reaches 0, the note page shows the ad image.
        assertEquals(View.VISIBLE, note.adImage.visibility)

        // With no uses left, the add button still reaches AddNoteActivity by way of the reward ad,
        // and the count stays at 0 instead of going below it.
        note.addImage.performClick()
        assertEquals(0, SpHelper.get("FREE_USE_COUNT", 0))
        assertEquals(AddNoteActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactServiceCopiesTheNumberAndCloses() {
        val main = AppSteps.startMain()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        val entry = fragment<MineFragment>(main).mDataBinding.llContactService
        entry.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // Confirming copies the number to the clipboard, shows a toast and closes the dialog.
        dialog.findViewById<View>(R.id.bt_commit).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("复制成功", AppSteps.latestToast())
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("1234567890", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Tries both ways of closing, reopening the dialog each time. 0 marks a tap on the
        // dialog's content root instead of a view id.
        for (id in listOf(R.id.iv_close, 0)) {
            entry.performClick()
            dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            (if (id == 0) contentOf(dialog) else dialog.findViewById<View>(id)).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    /**
     * single() fails when the page does not exist or exists twice.
     */
    private inline fun <reified T : Fragment> fragment(main: MainActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * The first child of android.R.id.content is the root of the dialog's own layout.
     */
    private fun contentOf(dialog: Dialog): View =
        dialog.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)

    private fun tapLink(view: TextView, text: String) {
        val spanned = view.text as Spanned
        // Finds the one clickable span over the range of the link text, so each link is tapped on
        // its own.
        val start = spanned.toString().indexOf(text)
        spanned.getSpans(start, start + text.length, ClickableSpan::class.java).single().onClick(view)
    }

    private fun nextUrl(main: MainActivity): String {
        // Robolectric removes the intent from the queue as it returns it, so each link tap is
        // matched with its own started activity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("url")!!
    }
}
