/*
 * A ListenerSet event that carries an EventTime, a string and two longs, and forwards them with
 * the listener to one of two static DefaultAnalyticsCollector methods. Kind 0 selects n0 and every
 * other kind selects o0.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsStringEvent implements ListenerSet.Event {
    public final int kind;
    public final long timestamp;
    public final AnalyticsListener.EventTime eventTime;
    public final long duration;
    public final String name;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    long timestamp = this.timestamp;
                    long duration = this.duration;
                    String name = this.name;
                    // Both branches pass the name, then timestamp, then duration, which is the
                    // order the constructor received them in.
                    DefaultAnalyticsCollector.n0(this.eventTime, name, timestamp, duration, (AnalyticsListener) obj);
                    return;
                }
            default:
                {
                    long timestamp = this.timestamp;
                    long duration = this.duration;
                    String name = this.name;
                    DefaultAnalyticsCollector.o0(this.eventTime, name, timestamp, duration, (AnalyticsListener) obj);
                    return;
                }
        }
    }

    /**
     * The third argument becomes timestamp and the fourth becomes duration, so callers must keep
     * that order to avoid swapping the two longs.
     */
    public AnalyticsStringEvent(AnalyticsListener.EventTime eventTime, String str, long j, long duration, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.name = str;
        this.timestamp = j;
        this.duration = duration;
    }
}
