package unnamed

import java.util.Calendar

/**
 * Daily reminders: only the time of day of a reminder counts.
 */
object RemindUtil {
    /**
     * True while now is in the same hour and minute of the day as remindTimestamp, on any day.
     * A caller that checks more often than once a minute must pause after a reminder, or the
     * same reminder is due again within that minute.
     */
    fun isDue(remindTimestamp: Long, now: Long): Boolean {
        val remind = Calendar.getInstance().apply { timeInMillis = remindTimestamp }
        val current = Calendar.getInstance().apply { timeInMillis = now }
        return remind.get(Calendar.HOUR_OF_DAY) == current.get(Calendar.HOUR_OF_DAY) &&
            remind.get(Calendar.MINUTE) == current.get(Calendar.MINUTE)
    }
}
