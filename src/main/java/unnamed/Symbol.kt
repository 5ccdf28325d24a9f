package unnamed

/**
 * A unique marker value, compared by identity; [name] shows in toString.
 */
class Symbol(private val name: String) {
    override fun toString(): String = "<$name>"
}
