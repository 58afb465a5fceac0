/*
 * Delivers one DRM session notification to a single listener. Kind 0 reports keys loaded, 1 keys
 * restored, 2 keys removed, and any other value the session's release. As a Runnable it can be
 * posted to whatever thread the listener expects. The window index and media period id come from
 * the dispatcher, not the constructor.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Runnable: calls a DrmSessionEventListener method, selected by kind, with the window index
 * and media period id held by the dispatcher.
 */
public final class DrmSessionEventRunnable implements Runnable {

    public final int kind;
    public final DrmSessionEventListener listener;
    public final DrmSessionEventListener.EventDispatcher dispatcher;

    public DrmSessionEventRunnable(DrmSessionEventListener.EventDispatcher dispatcher,
                                   DrmSessionEventListener listener, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The window index and period id are read from the dispatcher when run executes.
                // Each case reads them the same way, and only the listener method called differs.
                int windowIndex = dispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                listener.onDrmKeysLoaded(windowIndex, mediaPeriodId);
            }
            break;
            case 1: {
                int windowIndex = dispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                listener.onDrmKeysRestored(windowIndex, mediaPeriodId);
            }
            break;
            case 2: {
                int windowIndex = dispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                listener.onDrmKeysRemoved(windowIndex, mediaPeriodId);
            }
            break;
            default: {
                int windowIndex = dispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                listener.onDrmSessionReleased(windowIndex, mediaPeriodId);
            }
            break;
        }
    }
}
