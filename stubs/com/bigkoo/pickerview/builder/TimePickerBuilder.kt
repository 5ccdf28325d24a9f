// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView

/** Collects the options of a [TimePickerView]; [listener] gets the date that returnData() reads. */
class TimePickerBuilder(val context: Context, val listener: OnTimeSelectListener) {
    /** Which wheels show, in the order year, month, day, hour, minute (a sixth flag is not read). */
    var type = booleanArrayOf(true, true, true, true, true)
    var bgColor = Color.WHITE
    var textColorCenter = Color.BLACK
    var textColorOut = Color.GRAY
    /** Wheel text size in sp. */
    var textSizeSp = 18
    /** Height of one wheel row as a multiple of the text size. */
    var lineSpacing = 2f
    var cyclic = true
    /** Colour of the overlay around the panel. */
    var outSideColor = 0x60000000
    var layoutRes = 0
    var customListener: CustomListener? = null
    lateinit var decorView: ViewGroup

    fun setBgColor(color: Int) = apply { bgColor = color }
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setTextColorOut(color: Int) = apply { textColorOut = color }
    fun setContentTextSize(sp: Int) = apply { textSizeSp = sp }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacing = multiplier }
    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }
    fun setOutSideColor(color: Int) = apply { outSideColor = color }

    /** The panel's layout: it holds NumberPickers year, month, day, hour, minute in one row. */
    fun setLayoutRes(res: Int, listener: CustomListener) = apply { layoutRes = res; customListener = listener }

    /** The view group the picker is shown over. */
    fun setDecorView(group: ViewGroup) = apply { decorView = group }

    fun build() = TimePickerView(this)
}
