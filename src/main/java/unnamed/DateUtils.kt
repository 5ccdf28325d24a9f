package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting and day boundaries, in the device's time zone.
 */
object DateUtils {
    /**
     * The day as "yyyy-MM-dd". Also the key a todo's day and a goal's check-in days are stored
     * and matched by, so it must stay one fixed form.
     */
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

    /** Day and time as "yyyy-MM-dd HH:mm". */
    fun formatDateTime(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)

    /** Midnight at the start of the day that holds time, in epoch milliseconds. */
    fun getDayStart(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
