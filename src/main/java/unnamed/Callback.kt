package unnamed

/**
 * Receives a result of type [T].
 */
fun interface Callback<T> {
    fun onResult(result: T)
}
