package unnamed

/**
 * Where metric events wait until a [PageLoader] listener takes them.
 */
interface CacheStore {
    /** The events kept, oldest first. */
    fun getAll(): List<Any>

    /** Drops every event kept. */
    fun clear()
}
