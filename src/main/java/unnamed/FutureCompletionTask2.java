/*
 * Completes resultFuture from an already finished sourceFuture by applying an AsyncFunction to its
 * value. Kind 0 hands all three objects to helper e of the exoplayer2 Util; any other kind does
 * the work inline, mapping each outcome of the source (value, cancellation, failure) onto
 * resultFuture.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureCompletionTask2 implements Runnable {
   // Selects which implementation this instance runs.
   public final int kind;
   public final ListenableFuture sourceFuture;
   public final SettableFuture resultFuture;
   public final AsyncFunction function;

   public FutureCompletionTask2(ListenableFuture sourceFuture, SettableFuture resultFuture, AsyncFunction function, int kind) {
      this.kind = kind;
      this.sourceFuture = sourceFuture;
      this.resultFuture = resultFuture;
      this.function = function;
   }

   public final void run() {
      AsyncFunction function = this.function;
      SettableFuture resultFuture = this.resultFuture;
      ListenableFuture sourceFuture = this.sourceFuture;
      switch(this.kind) {
      case 0:
         Util.e(sourceFuture, resultFuture, function);
         break;
      default:
         int ignored = androidx.media3.common.util.Util.a;
         Object sourceValue;
         try {
            // getDone requires the source to be finished and throws IllegalStateException
            // otherwise, which lands in the RuntimeException branch below and fails resultFuture.
            sourceValue = Futures.getDone(sourceFuture);

            try {
               // setFuture makes resultFuture follow the returned future, including its later
               // failure or cancellation; any throw from apply itself, checked or not, fails
               // resultFuture instead.
               resultFuture.setFuture(function.apply(sourceValue));
            } catch (Throwable applyError) {
               resultFuture.setException(applyError);
            }
         } catch (CancellationException cancelled) {
            // A cancelled source cancels the result; false is the mayInterruptIfRunning flag, so
            // no running thread is interrupted.
            resultFuture.cancel(false);
         } catch (ExecutionException failed) {
            // Unwraps the cause so resultFuture fails with the underlying error, for example an
            // IOException inside the ExecutionException; the wrapper itself is used only when it
            // has no cause.
            Throwable cause = failed.getCause();
            if(cause == null) {
               cause = failed;
            }

            resultFuture.setException(cause);
         } catch (RuntimeException | Error error) {
            resultFuture.setException(error);
         }
      }

   }
}
