/*
 * Handler.Callback that routes each Message to the object it wraps, with kind choosing among six
 * handlers: the exoplayer2 ConcatenatingMediaSource and ConcatenatingMediaSource2, the media3
 * ConcatenatingMediaSource2 handled inline, DownloadManager, ListenerSet and
 * PlayerNotificationManager. The returned boolean tells the Handler whether the message was
 * consumed; false lets the Handler fall back to its own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource2;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MessageHandlerCallback implements Handler.Callback {
   // Selects which handler this instance forwards messages to.
   public final int kind;
   public final Object target;

   public MessageHandlerCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final boolean handleMessage(Message message) {
      switch(this.kind) {
      case 0:
         return ConcatenatingMediaSource.b((ConcatenatingMediaSource)this.target, message);
      case 1:
         return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2)this.target, message);
      case 2:
         androidx.media3.exoplayer.source.ConcatenatingMediaSource2 source = (androidx.media3.exoplayer.source.ConcatenatingMediaSource2)this.target;
         // Only what == 1 is acted on, clearing flag r before calling X; any other message is
         // still reported as handled by returning true.
         if(message.what == 1) {
            source.r = false;
            androidx.media3.exoplayer.source.ConcatenatingMediaSource2.X();
            throw null;
         }

         return true;
      case 3:
         return DownloadManager.a((DownloadManager)this.target, message);
      case 4:
         return ListenerSet.b((ListenerSet)this.target, message);
      default:
         return PlayerNotificationManager.a((PlayerNotificationManager)this.target, message);
      }
   }
}
