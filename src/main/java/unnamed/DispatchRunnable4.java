/*
 * Defers a call to one of two static EventDispatcher helpers with a captured exception, so the
 * call can be posted and run later: kind 0 selects b, any other value selects h.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class DispatchRunnable4 implements Runnable {
   // Selects which dispatcher call this instance makes.
   public final int kind;
   public final AudioRendererEventListener.EventDispatcher dispatcher;
   public final Exception exception;

   public DispatchRunnable4(AudioRendererEventListener.EventDispatcher dispatcher, Exception exception, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
      this.exception = exception;
   }

   /**
    * The exception is handed on as stored and is never thrown by this task.
    */
   public final void run() {
      switch(this.kind) {
      case 0:
         AudioRendererEventListener.EventDispatcher.b(this.dispatcher, this.exception);
         break;
      default:
         AudioRendererEventListener.EventDispatcher.h(this.dispatcher, this.exception);
      }

   }
}
