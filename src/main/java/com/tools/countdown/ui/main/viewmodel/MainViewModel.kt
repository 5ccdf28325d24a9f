/*
 * Seeds default labels and a welcome note on first launch, loads clocks active at the current time
 * into LiveData for the main screen, and polls that cached list every thirty seconds to show
 * reminder dialogs for due clocks. The timer loop reads the clocks field that getClockList
 * replaces, so it finds nothing until a load has finished. A SpHelper flag makes seeding happen
 * once.
 */
package com.tools.countdown.ui.main.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.db.entity.ClockBean
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.NoteBean
import com.tools.countdown.event.RefreshNoteEvent
import com.tools.countdown.ui.note.activity.DefaultNoteActivity
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.AppDatabase
import unnamed.BaseRepository
import unnamed.DialogHelper
import unnamed.RemindUtil
import unnamed.SpHelper

class MainViewModel : BaseViewModel<BaseRepository>() {

    //主页显示的闹钟
    val clockListLiveData = MutableLiveData<List<ClockBean>>()

    //所有的闹钟提醒
    private var clocks: ArrayList<ClockBean> = arrayListOf()

    private var lastUpdate: Date = Date()

    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            //第一次启动app时插入默认标签
            val isInsert = SpHelper.get("IS_INSERT_DEFAULT_LABEL", false) as Boolean
            if (!isInsert) {
                val labelBean1 = LabelBean("工作", 9, 3)
                val labelBean2 = LabelBean("生活", 7, 4)
                val labelBean3 = LabelBean("购物", 9, 9)
                val labelBean4 = LabelBean("旅行", 4, 16)
                val labelBean5 = LabelBean("学习", 10, 12)
                val labelBean6 = LabelBean("锻炼", 8, 19)
                AppDatabase.getInstance().labelDao().insert(labelBean1, labelBean2, labelBean3, labelBean4, labelBean5, labelBean6)
                // The welcome note in my notes (-2); its id -1 opens DefaultNoteActivity.
                val now = System.currentTimeMillis()
                AppDatabase.getInstance().noteDao().insert(
                    NoteBean(DefaultNoteActivity.WELCOME, now, now, 0L, false, 0L, false, false, 0, -2, -2, id = -1)
                )
                EventBus.getDefault().post(RefreshNoteEvent())
            }
            // Reached only after the inserts return, so if an insert throws, the flag stays unset
            // and seeding runs again on the next init.
            SpHelper.put("IS_INSERT_DEFAULT_LABEL", true)
        }
    }

    /**
     * 从数据库中读取闹钟列表
     */
    fun getClockList() {
        viewModelScope.launch(Dispatchers.IO) {
            val time = System.currentTimeMillis()
            lastUpdate.time = System.currentTimeMillis()

            //从数据库中读取提醒时间在当前之后的闹钟
            val clocksTemp = AppDatabase.getInstance().clockDao().queryActiveAt(time)

            // The LiveData and the cached list are swapped together on the main thread, so the
            // screen and the timer see the same query result.
            withContext(Dispatchers.Main) {
                clockListLiveData.value = clocksTemp
                // The cast holds only while queryActiveAt returns an ArrayList.
                clocks = clocksTemp as ArrayList<ClockBean>
            }
        }
    }

    /**
     * 每30秒检查一次是否有到时间的闹钟，提醒后至少间隔一分钟再检查
     */
    private var lastRemindTime = 0L
    /**
     * 60,000 ms, the minimum gap after a reminder before clocks are checked again.
     */
    private val checkInterval = 1000 * 60L
    private var timerJob: Job? = null
    fun startTimer(activity: Activity) {
        // A new start, as when the screen is recreated, ends the loop that holds the old activity.
        timerJob?.cancel()
        timerJob = viewModelScope.launch(Dispatchers.IO) {
            // The first check comes thirty seconds after start, not at once.
            delay(1000 * 30)
            while (true) {
                val time = System.currentTimeMillis()
                // Example: a dialog shown at t sets lastRemindTime to t, so the check at t+30s is
                // skipped and the next runs near t+60s.
                if (time - lastRemindTime >= checkInterval) {
                    //弹出所有到期的闹钟
                    for (clock in clocks) {
                        // Every due clock in one pass gets its own dialog, and all of them stamp
                        // the same loop time.
                        if (clock.isTip && RemindUtil.isDue(clock.remindTimestamp, System.currentTimeMillis())) {
                            lastRemindTime = time
                            withContext(Dispatchers.Main) {
                                DialogHelper.showClockRemindDialog(activity, clock)
                            }
                        }
                    }
                }
                delay(1000 * 30)
            }

        }
    }

}
