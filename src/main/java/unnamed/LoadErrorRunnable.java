/*
 * Runnable that delivers a load-error event, with its IOException and cancellation flag, to a
 * media source listener, for both the exoplayer2 and the media3 types. The selector decides which
 * library's types the untyped fields are cast to. Selector 0 hands everything to the exoplayer2
 * dispatcher's static b, and any other value calls the media3 listener's p directly. All four
 * objects must come from the library the selector picks, or a cast fails.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadErrorRunnable implements Runnable {
    public final Object dispatcher;
    public final Object listener;
    public final Object loadEventInfo;
    public final Object mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int switchingField;

    /**
     * error and wasCanceled are stored as given and forwarded without any check.
     */
    public LoadErrorRunnable(Object obj, Object obj2, Object obj3, Object obj4, IOException iOException, boolean z, int i) {
        this.switchingField = i;
        this.dispatcher = obj;
        this.listener = obj2;
        this.loadEventInfo = obj3;
        this.mediaLoadData = obj4;
        this.error = iOException;
        this.wasCanceled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchingField) {
            case 0:
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) this.dispatcher, (MediaSourceEventListener) this.listener, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, this.error, this.wasCanceled);
                return;
            default:
                // The dispatcher's a and b fields are read when run executes, not when the
                // runnable is built.
                androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher eventDispatcher = (androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher) this.dispatcher;
                ((androidx.media3.exoplayer.source.MediaSourceEventListener) this.listener).p(eventDispatcher.a, eventDispatcher.b, (androidx.media3.exoplayer.source.LoadEventInfo) this.loadEventInfo, (androidx.media3.exoplayer.source.MediaLoadData) this.mediaLoadData, this.error, this.wasCanceled);
                return;
        }
    }
}
