/*
 * Delivers a DecoderCounters object to the VideoRendererEventListener held in the dispatcher's
 * field b, as a Runnable that can be posted to run later. Type 0 calls the listener's d method.
 * Any other type first enters and leaves the counters' monitor, then calls h.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderCountersReporter implements Runnable {
    public final int type;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public DecoderCountersReporter(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
                // getClass acts as a null check: a null dispatcher throws NullPointerException
                // before the listener is reached.
                dispatcher.getClass();
                int utilValue = Util.a;
                dispatcher.b.d(this.counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher otherDispatcher = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                otherDispatcher.getClass();
                // Takes the counters' lock so that earlier updates are visible here.
                synchronized (decoderCounters) {
                }
                VideoRendererEventListener videoRendererEventListener = otherDispatcher.b;
                int otherUtilValue = Util.a;
                // This call runs after the monitor is released, so the listener is invoked without
                // holding the counters' lock.
                videoRendererEventListener.h(decoderCounters);
                return;
        }
    }
}
