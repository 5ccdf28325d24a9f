// Stand-in for Android-PickerView's listeners (com.bigkoo.pickerview.listener), which no registry serves.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

/** Gets the date chosen in a [com.bigkoo.pickerview.view.TimePickerView] and the picker's panel. */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View)
}

/** Gets the picker's panel, inflated from the custom layout, once when the picker is built. */
fun interface CustomListener {
    fun customLayout(v: View)
}
