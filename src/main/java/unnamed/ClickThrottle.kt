package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click coming less than 500 ms (SystemClock.elapsedRealtime)
 * after the last one it ran; the first click always runs.
 */
fun View.clickWithTrigger(block: (View) -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last == null || now - last >= 500) {
            lastClickTime = now
            block(view)
        }
    }
}
