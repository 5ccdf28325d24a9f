/*
 * A Task that also exposes a CancellationException through getCancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException

interface Cancellable : Task {
  fun getCancellationException(): CancellationException
}
