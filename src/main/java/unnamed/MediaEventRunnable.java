/*
 * Runnable that reports one media3 load event to a listener, taking the window index and media
 * period id from a dispatcher when it runs. The constructor captures the dispatcher, listener,
 * load info and media data. run picks onLoadStarted, onLoadCompleted or onLoadCanceled from the
 * selector.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaEventRunnable implements Runnable {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final int switchingField;

    /**
     * Selector 0 means started, 1 completed, and any other value canceled. A wrong number sends
     * the event to the wrong callback without any error.
     */
    public MediaEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.switchingField = i;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchingField) {
            case 0:
                MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                // windowIndex and mediaPeriodId are read from the dispatcher at run time, not
                // captured at construction.
                this.listener.onLoadStarted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                this.listener.onLoadCompleted(eventDispatcher2.windowIndex, eventDispatcher2.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher eventDispatcher3 = this.dispatcher;
                this.listener.onLoadCanceled(eventDispatcher3.windowIndex, eventDispatcher3.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }

    /**
     * These final fields are declared after run but are still assigned once in the constructor.
     * Declaration order in a Java class does not change that.
     */
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
}
