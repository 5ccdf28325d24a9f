package unnamed

/**
 * Receives the events taken out of a [CacheStore].
 */
fun interface FlushCallback {
    fun onFlush(events: List<Any>)
}
