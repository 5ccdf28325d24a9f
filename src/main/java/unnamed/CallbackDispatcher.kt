package unnamed

/**
 * Runs callbacks on the thread the implementation chooses.
 */
interface CallbackDispatcher {
    fun runOnHandler(block: () -> Unit)
}
