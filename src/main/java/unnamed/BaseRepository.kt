/*
 * Abstract base joining AbstractBase with the Repository interface for subclasses.
 */
package unnamed

abstract class BaseRepository : AbstractBase(), Repository
