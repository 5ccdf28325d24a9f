package unnamed

import android.os.SystemClock

/**
 * Records when the app last came to the foreground.
 */
object AppLifecycleTracker {
    /** SystemClock.elapsedRealtime() of the last resume, 0 before the first. */
    var lastResumeTime = 0L
        private set

    fun onAppResume() {
        lastResumeTime = SystemClock.elapsedRealtime()
    }
}
