/*
 * Wraps a Throwable thrown by a coroutine dispatcher in a checked exception. The message names the
 * dispatcher and the context, and getCause returns the wrapped Throwable.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatchException extends Exception {
  public final Throwable cause;

  public CoroutineDispatchException(Throwable th, CoroutineDispatcher coroutineDispatcher, CoroutineContext coroutineContext) {
    super("Coroutine dispatcher " + coroutineDispatcher + " threw an exception, context = " + coroutineContext, th);
    this.cause = th;
  }

  @Override
  public final Throwable getCause() {
    return this.cause;
  }
}
