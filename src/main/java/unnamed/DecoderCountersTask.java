/*
 * Defers a call to one of two static EventDispatcher helpers with captured decoder counters, so
 * the call can be posted and run later: kind 0 selects e, any other value selects i.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class DecoderCountersTask implements Runnable {
   // Selects which dispatcher call this instance makes.
   public final int kind;
   public final AudioRendererEventListener.EventDispatcher dispatcher;
   public final DecoderCounters counters;

   public DecoderCountersTask(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
      this.counters = counters;
   }

   /**
    * There is no null check here; whatever e or i does with a null dispatcher or null counters
    * applies.
    */
   public final void run() {
      switch(this.kind) {
      case 0:
         AudioRendererEventListener.EventDispatcher.e(this.dispatcher, this.counters);
         break;
      default:
         AudioRendererEventListener.EventDispatcher.i(this.dispatcher, this.counters);
      }

   }
}
