package unnamed

import java.util.Date

/**
 * Holds the last date saved, e.g. the time a date picker opened on.
 */
object DateStore {
    var date: Date? = null
        private set

    fun save(date: Date) {
        this.date = date
    }
}
