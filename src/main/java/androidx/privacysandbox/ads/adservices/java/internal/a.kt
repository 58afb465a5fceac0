/*
 * Completes a CallbackToFutureAdapter future from Deferred a: attaching registers a completion
 * handler holding the completer and a, then returns b as the tag.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

internal class a(
  @JvmField val a: Deferred<Any?>,
  @JvmField val b: Any?
) : CallbackToFutureAdapter.Resolver<Any?> {

  public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    a.invokeOnCompletion(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, a))

    return b
  }
}
