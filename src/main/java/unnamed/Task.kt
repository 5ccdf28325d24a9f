package unnamed

/**
 * A unit of work; Cancellable and Tracker are kinds of it.
 */
interface Task
