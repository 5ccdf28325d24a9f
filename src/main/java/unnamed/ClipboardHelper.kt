package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.tools.countdown.App

/**
 * Puts plain text on the system clipboard, through the application context.
 */
object ClipboardHelper {
    fun copy(text: String) {
        val manager = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
