/*
 * Carries an event time, a window index and two long values to a listener. It implements both the
 * ExoPlayer 2 and the media3 ListenerSet.Event interfaces, so one class serves either kind of
 * listener set. The event time is held as Object because its real type depends on which library
 * the kind targets, and invoke casts it back before each call.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Dispatches an (EventTime, int, long, long) analytics callback, selected by kind,
 * to either an ExoPlayer 2 or a media3 listener.
 */
public final class AnalyticsTimedEventInvoker implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event {

    public final int kind;
    /**
     * Kinds 0 and 1 need an ExoPlayer 2 EventTime here, and any other kind needs a media3 one; a
     * mismatch surfaces as ClassCastException inside invoke.
     */
    public final Object eventTime;
    public final long positionMs;
    public final long durationMs;
    public final int windowIndex;

    public AnalyticsTimedEventInvoker(Object eventTime, int windowIndex, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) eventTime, windowIndex, positionMs, durationMs, (AnalyticsListener) listener);
                break;
            case 1:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) eventTime, windowIndex, positionMs, durationMs, (AnalyticsListener) listener);
                break;
            // Every kind other than 0 and 1 goes to the media3 listener's A method, with the
            // arguments in the same order as the ExoPlayer 2 branches.
            default:
                ((androidx.media3.exoplayer.analytics.AnalyticsListener) listener).A((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) eventTime, windowIndex, positionMs, durationMs);
                break;
        }
    }
}
