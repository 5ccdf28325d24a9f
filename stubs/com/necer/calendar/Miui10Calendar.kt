// Stand-in for NCalendar's Miui10Calendar (com.necer.calendar), which no registry serves.
package com.necer.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.necer.enumeration.CalendarState
import com.necer.enumeration.CheckMode
import com.necer.enumeration.DateChangeBehavior
import org.joda.time.LocalDate
import kotlin.math.abs

/**
 * A grid of days, Sunday first: one week in [CalendarState.WEEK], the whole month in
 * [CalendarState.MONTH]. A tap checks a date and tells the changed listener; a sideways fling
 * turns to the next or previous week or month.
 */
class Miui10Calendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnCalendarChangedListener {
        fun onCalendarChange(calendar: Miui10Calendar, year: Int, month: Int, localDate: LocalDate, behavior: DateChangeBehavior)
    }

    fun interface OnCalendarStateChangedListener {
        fun onCalendarStateChange(calendarState: CalendarState)
    }

    /** Gives the week view's background; the distances tell how far the month is opened (0 of total). */
    fun interface CalendarBackground {
        fun getBackgroundDrawable(localDate: LocalDate, currentDistance: Int, totalDistance: Int): Drawable
    }

    var calendarState = CalendarState.WEEK
        private set
    private var checked: LocalDate? = null
    /** The shown week or month is the one holding this date. */
    private var focus = LocalDate.now()
    private var changedListener: OnCalendarChangedListener? = null
    private var stateListener: OnCalendarStateChangedListener? = null
    private var weekBackground: CalendarBackground? = null
    private val rowHeight = (48 * resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val row = (e.y / rowHeight).toInt().coerceIn(0, rows() - 1)
            val column = (e.x * 7 / width).toInt().coerceIn(0, 6)
            val date = firstShown().plusDays(row * 7 + column)
            checked = date
            focus = date
            requestLayout()
            invalidate()
            changedListener?.onCalendarChange(this@Miui10Calendar, date.year, date.monthOfYear, date, DateChangeBehavior.CLICK)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) < abs(velocityY)) return false
            val step = if (velocityX < 0) 1 else -1
            focus = if (calendarState == CalendarState.WEEK) focus.plusWeeks(step) else focus.plusMonths(step)
            requestLayout()
            invalidate()
            return true
        }
    })

    private fun firstOfMonth() = focus.withDayOfMonth(1)

    /** The Sunday that starts the grid. */
    private fun firstShown(): LocalDate {
        val first = if (calendarState == CalendarState.WEEK) focus else firstOfMonth()
        return first.minusDays(first.dayOfWeek % 7)
    }

    private fun monthRows() = (firstOfMonth().dayOfWeek % 7 + focus.dayOfMonth().maximumValue + 6) / 7

    private fun rows() = if (calendarState == CalendarState.WEEK) 1 else monthRows()

    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener) {
        changedListener = listener
    }

    fun setOnCalendarStateChangedListener(listener: OnCalendarStateChangedListener) {
        stateListener = listener
    }

    fun setWeekCalendarBackground(background: CalendarBackground) {
        weekBackground = background
        invalidate()
    }

    /** Clears the check; dates get checked by taps from then on. */
    fun setCheckMode(mode: CheckMode) {
        checked = null
        invalidate()
    }

    fun toMonth() = setState(CalendarState.MONTH)

    fun toWeek() = setState(CalendarState.WEEK)

    private fun setState(state: CalendarState) {
        calendarState = state
        requestLayout()
        invalidate()
        stateListener?.onCalendarStateChange(state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows() * rowHeight)
    }

    override fun onTouchEvent(event: MotionEvent) = gestures.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        // The current distance is always 0 here, so the background never follows a partly opened
        // month; in NCalendar it grows as the calendar is dragged from week toward month.
        if (calendarState == CalendarState.WEEK) weekBackground
            ?.getBackgroundDrawable(focus, 0, (monthRows() - 1) * rowHeight)
            ?.apply { setBounds(0, 0, width, height); draw(canvas) }
        val cellWidth = width / 7f
        val today = LocalDate.now()
        val first = firstShown()
        for (i in 0 until rows() * 7) {
            val date = first.plusDays(i)
            val x = cellWidth * (i % 7 + 0.5f)
            val y = rowHeight * (i / 7 + 0.5f)
            if (date == checked) {
                paint.color = Color.parseColor("#FF169499")
                canvas.drawCircle(x, y, rowHeight * 0.4f, paint)
            }
            paint.color = when {
                date == checked -> Color.WHITE
                date == today -> Color.parseColor("#FF169499")
                calendarState == CalendarState.MONTH && date.monthOfYear != focus.monthOfYear -> Color.parseColor("#FFBBBBBB")
                else -> Color.parseColor("#FF333333")
            }
            canvas.drawText(date.dayOfMonth.toString(), x, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }
}
