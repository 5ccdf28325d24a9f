package unnamed

/**
 * Base class of the repositories.
 */
abstract class AbstractBase
