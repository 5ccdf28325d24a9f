package unnamed

/**
 * Adds no members of its own and only marks a Task as a Tracker.
 */
interface Tracker : Task
