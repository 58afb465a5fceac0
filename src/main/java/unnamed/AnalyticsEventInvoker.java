/*
 * Adapts one (EventTime, Exception) pair to ExoPlayer's ListenerSet.Event, so a listener set can
 * hand the same pair to each registered listener. The kind picks which DefaultAnalyticsCollector
 * static helper receives the pair. The fields are fixed at construction, so every listener gets
 * identical values however many times invoke runs.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Dispatches an (EventTime, Exception) analytics callback, selected by kind.
 */
public final class AnalyticsEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, Exception exception, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 0, 1 and 2 each have their own helper, and every other value, negative ones
        // included, falls through to c0. The listener is cast to AnalyticsListener, so a listener
        // of another type throws ClassCastException.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.X(eventTime, exception, (AnalyticsListener) listener);
                break;
            case 1:
                DefaultAnalyticsCollector.t(eventTime, exception, (AnalyticsListener) listener);
                break;
            case 2:
                DefaultAnalyticsCollector.f(eventTime, exception, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.c0(eventTime, exception, (AnalyticsListener) listener);
                break;
        }
    }
}
