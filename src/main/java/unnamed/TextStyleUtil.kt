package unnamed

import android.graphics.Paint
import android.widget.TextView

/**
 * Text decorations for list rows.
 */
object TextStyleUtil {

    /** Draws a line through the text; resetting the paint flags removes it. */
    fun strikeThrough(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
