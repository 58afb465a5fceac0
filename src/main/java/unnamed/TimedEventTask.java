/*
 * Runnable that delivers a captured long timestamp to one of three targets chosen by kind: the
 * exoplayer2 audio EventDispatcher through helper a, the media3 audio EventDispatcher inline, or a
 * LifecycleAwareRequestRunner through its helper a for any other kind. The target field is
 * untyped, so the kind must match the object given or run throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.Util;

import com.adapty.internal.utils.LifecycleAwareRequestRunner;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class TimedEventTask implements Runnable {
   // Selects which call this instance makes with the timestamp.
   public final int kind;
   public final Object target;
   public final long timestamp;

   public TimedEventTask(Object target, long timestamp, int kind) {
      this.kind = kind;
      this.target = target;
      this.timestamp = timestamp;
   }

   public final void run() {
      long timestamp = this.timestamp;
      Object target = this.target;
      switch(this.kind) {
      case 0:
         AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher)target, timestamp);
         break;
      case 1:
         androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher audioDispatcher = (androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher)target;
         int ignored = Util.a;
         // Calls the listener held in the dispatcher's field b directly with the timestamp, on
         // whatever thread executes this task.
         audioDispatcher.b.onAudioPositionAdvancing(timestamp);
         break;
      default:
         LifecycleAwareRequestRunner.a((LifecycleAwareRequestRunner)target, timestamp);
      }

   }
}
