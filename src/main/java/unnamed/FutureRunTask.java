/*
 * Runs a task and then completes a SettableFuture with a fixed value, turning a side effect into a
 * future result. Kind 0 delegates to helper c of the exoplayer2 Util; any other kind does the same
 * steps inline.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureRunTask implements Runnable {
   // Selects which implementation this instance runs.
   public final int kind;
   public final SettableFuture future;
   public final Runnable runnable;
   public final Object value;

   public FutureRunTask(SettableFuture future, Runnable runnable, Object value, int kind) {
      this.kind = kind;
      this.future = future;
      this.runnable = runnable;
      this.value = value;
   }

   public final void run() {
      Object value = this.value;
      Runnable runnable = this.runnable;
      SettableFuture future = this.future;
      switch(this.kind) {
      case 0:
         Util.c(future, runnable, value);
         break;
      default:
         int ignored = androidx.media3.common.util.Util.a;

         try {
            // A cancelled future means the task never runs; if cancellation happens after this
            // check, set has no effect on the already cancelled future.
            if(!future.isCancelled()) {
               runnable.run();
               future.set(value);
            }
         } catch (Throwable error) {
            future.setException(error);
         }
      }

   }
}
