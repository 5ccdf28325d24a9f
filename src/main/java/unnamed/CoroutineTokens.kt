/*
 * Holds one shared Symbol, exposed as a static field for Java callers.
 */
package unnamed

object CoroutineTokens {
  @JvmField
  val resumeToken = Symbol("RESUME_TOKEN")
}
