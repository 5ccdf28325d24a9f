/*
 * Sends debug-level messages to Android's Logcat under the caller's tag.
 */
package unnamed

import android.util.Log

/**
 * Debug log.
 */
object AppLogger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
