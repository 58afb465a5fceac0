/*
 * Defers a media load event dispatch to run later. The dispatcher, listener, load info and media
 * data are captured at construction and passed to one of three static dispatch methods when the
 * Runnable runs.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaLoadRunnable implements Runnable {
    public final int kind;
    /**
     * The first argument of each dispatch call. All four captured values are passed together,
     * whichever kind is chosen.
     */
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public MediaLoadRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        // Kind 0 runs EventDispatcher.f, 1 runs EventDispatcher.c, and any other value runs
        // EventDispatcher.a.
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        // Nothing is computed here. The event data is exactly what was captured when the object
        // was built.
        switch (this.kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher.f(this.dispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.c(this.dispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.a(this.dispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }
}
