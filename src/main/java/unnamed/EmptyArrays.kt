package unnamed

/**
 * Shared empty callback array.
 */
object EmptyArrays {
  @JvmField
  val EMPTY = arrayOf<Callback<Unit>>()
}
