/*
 * Turns one of five target objects into an Executor, with kind deciding how execute hands off each
 * runnable: kinds 0 and 1 pass it to static helpers of the Guava service classes, 2 and 3 post it
 * to a media3 HandlerWrapper or an Android Handler, and any other kind passes it to
 * SimpleBasePlayer.P.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.util.HandlerWrapper;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
   // Selects how this instance runs submitted tasks.
   public final int kind;
   public final Object target;

   public ExecutorAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void execute(Runnable runnable) {
      switch(this.kind) {
      case 0:
         AbstractExecutionThreadService.a((AbstractExecutionThreadService)this.target, runnable);
         break;
      case 1:
         AbstractIdleService.a((AbstractIdleService)this.target, runnable);
         break;
      // The boolean returned by post is dropped, so a runnable refused by a handler whose looper
      // has quit is lost without any error.
      case 2:
         ((HandlerWrapper)this.target).post(runnable);
         break;
      case 3:
         ((Handler)this.target).post(runnable);
         break;
      default:
         SimpleBasePlayer.P((SimpleBasePlayer)this.target, runnable);
      }

   }
}
