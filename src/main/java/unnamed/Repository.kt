package unnamed

/**
 * Marks a source of a view model's data.
 */
interface Repository
