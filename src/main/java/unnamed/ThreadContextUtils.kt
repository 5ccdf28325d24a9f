/*
 * Switches the thread-local state of a coroutine context's ThreadContextElements and later
 * switches it back. updateThreadContext returns a token for what it changed. restoreThreadContext
 * must then be called with the same context and that token. The token's form depends on how many
 * elements there are: a marker symbol for none, the old value for one, and a ThreadState for
 * several.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Updates and restores the thread state of the [ThreadContextElement]s in a coroutine context.
 */
object ThreadContextUtils {
  @JvmField
  val noThreadElements = Symbol("NO_THREAD_ELEMENTS")
  fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is taken as a count already returned by countThreadElements, which saves
    // a fold.
    val state = oldState ?: countThreadElements(context)
    return when {
      state == 0 -> noThreadElements
      // With two or more elements, each updates in fold order and its previous value is appended
      // to a ThreadState.
      state is Int -> context.fold(ThreadState(context, state), updateStateFunction)
      else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
  }

  fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // In the single-element case, the token is that element's old value, so the element is found
    // again as the first ThreadContextElement in the context.
    when {
      oldState === noThreadElements -> return
      oldState is ThreadState -> oldState.restore(context)
      else -> (context.fold<ThreadContextElement<Any?>?>(
        null,
        findElementFunction
      ) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
  }

  /**
   * Returns `0` if the context has no [ThreadContextElement], the element itself if it has
   * exactly one, and otherwise their count.
   */
  fun countThreadElements(context: CoroutineContext): Any {
    // For example, with three elements the fold goes 0, then the first element itself, then 2,
    // then 3.
    return context.fold(0, countFunction)
  }

  private val countFunction: (Any, CoroutineContext.Element) -> Any = fun(
    countOrElement,
    element
  ) = when (element) {
    is ThreadContextElement<*> -> {
      // A non-Int accumulator means one element has been seen already, so counting resumes at 1
      // and yields 2.
      val i: Int = countOrElement as? Int ?: 1
      if (i != 0) i + 1 else element
    }

    else -> {
      countOrElement
    }
  }

  /**
   * Finds the first [ThreadContextElement] in the context.
   */
  private val findElementFunction = findElementFn@{ found: ThreadContextElement<Any?>?, next: CoroutineContext.Element ->
    found ?: next as? ThreadContextElement<Any?>
  }

  private val updateStateFunction: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    when (element) {
      is ThreadContextElement<*> -> {
        // Each element gets the whole context, and its returned old value is stored alongside it
        // for restoring.
        val old = element.updateThreadContext(state.context)
        state.append(element, old)
      }

      else -> {
        state
      }
    }
    state
  }
}
