package unnamed

/**
 * Order of the notes list: by time (newest first) or by name.
 */
enum class SortStyle {
    TIME,
    NAME
}
