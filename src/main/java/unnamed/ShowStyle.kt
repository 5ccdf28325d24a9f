package unnamed

/**
 * How list rows are shown: List is one short line per row, Card a tall row with several lines.
 */
enum class ShowStyle {
    List,
    Card
}
