/*
 * Backs a day-based check-in screen by loading the clock records for the selected day from the
 * local database on an IO coroutine and publishing them on the main thread as typed list rows.
 * Insert, update and delete also run on IO and then report back through LiveData, an EventBus
 * ClockManageEvent or a toast, and delete reloads the list afterwards. It also builds a wheel
 * picker over the activity's content view for either a date or an hour and minute, and hands the
 * chosen Date to a callback.
 */
package com.tools.countdown.ui.clock.viewmodel

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allen.library.shape.ShapeTextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.memohkfy.handnote.R
import com.tools.countdown.bean.ClockMultipleBean
import com.tools.countdown.db.entity.ClockBean
import com.tools.countdown.event.ClockManageEvent
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfigHolder
import unnamed.AppDatabase
import unnamed.BaseRepository
import unnamed.DateStore
import unnamed.DateUtils
import org.greenrobot.eventbus.EventBus
import com.bigkoo.pickerview.view.TimePickerView

class ClockViewModel : BaseViewModel<BaseRepository>() {

    // 存储当前选中的日期，初始为当前日期
    var selectedDate: Date = Date()

    private var clockList: ArrayList<ClockBean> = ArrayList()

    fun getClockList() {
        // 在IO线程执行数据库操作
        viewModelScope.launch(Dispatchers.IO) {
            // selectedDate is read inside the coroutine, so the value used is the one current when
            // the job runs, not when getClockList was called.
            val time = selectedDate.time

            // Records are looked up by the value DateUtils.getDayStart returns for that moment, so
            // any time within the same day gives the same query.
            val dayStart = DateUtils.getDayStart(time)
            val data = AppDatabase.getInstance().clockDao().query(dayStart)

            // 回到主线程处理结果
            withContext(Dispatchers.Main) {
                val list = ArrayList<ClockMultipleBean>()
                // For an empty day the rows are type 4 followed by this type 2 row; in the other
                // branch this object is not used.
                val multipleBean = ClockMultipleBean(2, null)
                if (data.isEmpty()) {
                    //当天没有数据
                    list.add(ClockMultipleBean(4, null))

                    list.add(multipleBean)
                } else {
                    clockList = data as ArrayList<ClockBean>
                    // Each record becomes a type 3 row, and a type 2 row is inserted after the
                    // first one when ads are shown; three records give 3, 2, 3, 3, or 3, 3, 3
                    // without ads.
                    data.forEachIndexed { index, clockBean ->
                        if (index == 0) {
                            list.add(ClockMultipleBean(3, clockBean))
                            if (AdConfigHolder.config.isAdShow())
                                list.add(ClockMultipleBean(2, null))
                        } else {
                            list.add(ClockMultipleBean(3, clockBean))
                        }


                    }
                }
                // 更新LiveData
                withContext(Dispatchers.Main) {
                    clockListLiveData.value = list
                }
            }


        }
    }

    /**
     * Although it is declared below getClockList, it is initialized at construction, before any
     * coroutine can assign it.
     */
    val clockListLiveData = MutableLiveData<List<ClockMultipleBean>>()

    // 添加一个LiveData来通知插入操作的完成
    val insertResult = MutableLiveData<Boolean>()

    fun insertClock(clockEntity: ClockBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().clockDao().insert(clockEntity)
            // The event and insertResult are set only after the DAO insert returns; if insert
            // throws, neither is set.
            withContext(Dispatchers.Main) {

                // 发送 ClockManageEvent 事件
                EventBus.getDefault().post(ClockManageEvent())
                // 设置插入结果为成功
                insertResult.value = true
            }
        }
    }
   fun updateClock(clockEntity: ClockBean) {
        viewModelScope.launch(Dispatchers.IO) {
          AppDatabase.getInstance().clockDao().update(clockEntity)
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("打卡成功")
            }
        }
    }
    fun deleteClock(clockEntity: ClockBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike insert, the event here is posted from the IO thread, before switching to Main
            // for the toast and reload.
            AppDatabase.getInstance().clockDao().delete(clockEntity)
            // 发送 ClockManageEvent 事件
            EventBus.getDefault().post(ClockManageEvent())
            withContext(Dispatchers.Main) {
                ToastUtils.showShort("删除成功")
                getClockList()
            }
        }
    }

    /**
     * Assigned only in showPicker; onSureClick and the cancel listener are wired up from there, so
     * they never run before this is set.
     */
    private lateinit var pickerView: TimePickerView


    private fun onSureClick(v: View) {
        pickerView.returnData()
        pickerView.dismiss()
    }


    fun showPicker(
        activity: Activity,
        pickDate: Boolean = true, // true 选年月日，false 选时分
        onResult:  (Date) -> Unit
    ) {
        val types = if (pickDate) {
            // The six flags select year, month, day, hour, minute and second wheels in that order.
            booleanArrayOf(true, true, true, false, false, false)
        } else {
            booleanArrayOf(false, false, false, true, true, false)
        }
        // This calendar, set to now, is both the picker's starting position and the value passed
        // to DateStore.save.
        val calendar = Calendar.getInstance().apply {
            time = Date()
        }

        // This listener fires only when returnData is called from onSureClick.
        pickerView = TimePickerBuilder(activity) { date, v ->
            onResult(date)
        }
            .setBgColor(Color.parseColor("#00000000"))
            .setType(types)
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(Color.parseColor("#FF666666"))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(3f)
            .isCyclic(false)
            .setOutSideColor(0)
            .setLayoutRes(R.layout.pickerview_date) { view -> bindPickerView(calendar, view) }
            .setDecorView(activity.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup)
            .build()

        pickerView.setDate(calendar)
        pickerView.show()
    }

    private fun bindPickerView(calendar: Calendar, view: View) {

        val shapeTextViewSure = view.findViewById<ShapeTextView>(R.id.tv_sure)
        val shapeTextViewCancel = view.findViewById<ShapeTextView>(R.id.tv_cancel)
        // This runs each time the layout is bound and saves the starting time, not the date the
        // user picks.
        DateStore.save(calendar.time)
        shapeTextViewSure.setOnClickListener { v -> onSureClick(v) }
        // Cancel dismisses without calling returnData, so onResult is not invoked.
        shapeTextViewCancel.setOnClickListener { pickerView.dismiss() }

    }

}
