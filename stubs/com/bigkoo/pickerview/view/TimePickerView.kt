// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.view

import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.core.view.children
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.memohkfy.handnote.R
import java.util.Calendar

/**
 * A panel of number wheels at the bottom of the builder's decor view, over an overlay that closes
 * it when tapped. [returnData] hands the wheels' date to the builder's listener.
 */
class TimePickerView(private val builder: TimePickerBuilder) {
    private val overlay = FrameLayout(builder.context)
    private val panel: View = LayoutInflater.from(builder.context).inflate(builder.layoutRes, overlay, false)
    private val year = panel.findViewById<NumberPicker>(R.id.year)!!
    private val month = panel.findViewById<NumberPicker>(R.id.month)!!
    private val day = panel.findViewById<NumberPicker>(R.id.day)!!
    private val hour = panel.findViewById<NumberPicker>(R.id.hour)!!
    private val minute = panel.findViewById<NumberPicker>(R.id.minute)!!

    init {
        overlay.setBackgroundColor(builder.outSideColor)
        overlay.setOnClickListener { dismiss() }
        // A clickable panel keeps its taps from reaching the overlay.
        panel.isClickable = true
        overlay.addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        (year.parent as View).setBackgroundColor(builder.bgColor)
        val textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp.toFloat(), builder.context.resources.displayMetrics)
        val ranges = listOf(1900..2100, 1..12, 1..31, 0..23, 0..59)
        listOf(year, month, day, hour, minute).forEachIndexed { i, wheel ->
            wheel.minValue = ranges[i].first
            wheel.maxValue = ranges[i].last
            wheel.wrapSelectorWheel = builder.cyclic
            wheel.visibility = if (builder.type[i]) View.VISIBLE else View.GONE
            // setTextColor paints every row (from API 29 on); the middle row is the wheel's EditText.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(textPx)
                wheel.setTextColor(builder.textColorOut)
            }
            wheel.children.filterIsInstance<EditText>().forEach { it.setTextColor(builder.textColorCenter) }
            // A wheel shows three rows.
            wheel.layoutParams.height = (3 * textPx * builder.lineSpacing).toInt()
        }
        year.setOnValueChangedListener { _, _, _ -> fitDays() }
        month.setOnValueChangedListener { _, _, _ -> fitDays() }
        builder.customListener?.customLayout(panel)
    }

    /** Keeps the day wheel within the chosen month. */
    private fun fitDays() {
        day.maxValue = Calendar.getInstance().apply { clear(); set(year.value, month.value - 1, 1) }
            .getActualMaximum(Calendar.DAY_OF_MONTH)
        day.wrapSelectorWheel = builder.cyclic
    }

    /** Turns the wheels to [calendar]'s date and time. */
    fun setDate(calendar: Calendar) {
        year.value = calendar[Calendar.YEAR]
        month.value = calendar[Calendar.MONTH] + 1
        fitDays()
        day.value = calendar[Calendar.DAY_OF_MONTH]
        hour.value = calendar[Calendar.HOUR_OF_DAY]
        minute.value = calendar[Calendar.MINUTE]
    }

    fun show() {
        if (overlay.parent == null) builder.decorView.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun dismiss() {
        builder.decorView.removeView(overlay)
    }

    /** Hands the wheels' date (hidden wheels keep the values setDate gave them) to the listener. */
    fun returnData() {
        val date = Calendar.getInstance().apply {
            clear()
            set(year.value, month.value - 1, day.value, hour.value, minute.value)
        }.time
        builder.listener.onTimeSelect(date, panel)
    }
}
