package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Builds rich text from plain parts and clickable links, e.g.
 * `build { appendPlain("及"); appendLink("《隐私协议》") { color(c); onClick { ... } } }`.
 * The TextView needs LinkMovementMethod for the links to receive taps.
 */
fun build(block: SpannableStringBuilder.() -> Unit): CharSequence = SpannableStringBuilder().apply(block)

fun SpannableStringBuilder.appendPlain(text: CharSequence) {
    append(text)
}

fun SpannableStringBuilder.appendLink(text: CharSequence, block: LinkStyle.() -> Unit) {
    val style = LinkStyle().apply(block)
    val start = length
    append(text)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            style.action?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            style.textColor?.let { ds.color = it }
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Colour and tap action of one link; without a colour the link colour of the TextView is used. */
class LinkStyle {
    internal var textColor: Int? = null
    internal var action: (() -> Unit)? = null

    fun color(color: Int) {
        textColor = color
    }

    fun onClick(action: () -> Unit) {
        this.action = action
    }
}
