/*
 * A ListenerSet event that passes an EventTime, a long value and the receiving listener to one of
 * four static DefaultAnalyticsCollector methods. The ListenerSet calls invoke with each registered
 * listener in turn, and each call casts that listener to AnalyticsListener. The kind code chosen
 * by the constructor's caller selects the target method, and every value outside 0 to 2 goes to S.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsLongEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final long value;

    @Override
    public final void invoke(Object obj) {
        // Each branch copies the fields into locals and passes the listener last, which is the
        // argument order the collector methods take.
        switch (this.kind) {
            case 0:
                {
                    long value = this.value;
                    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.Q(this.eventTime, value, analyticsListener);
                    return;
                }
            case 1:
                {
                    long value = this.value;
                    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.A(this.eventTime, value, analyticsListener);
                    return;
                }
            case 2:
                {
                    long value = this.value;
                    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.G(this.eventTime, value, analyticsListener);
                    return;
                }
            default:
                {
                    long value = this.value;
                    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.S(this.eventTime, value, analyticsListener);
                    return;
                }
        }
    }

    /**
     * The kind is the last argument. For example, (t, 500L, 2) stores 500 as the value and routes
     * it to G.
     */
    public AnalyticsLongEvent(AnalyticsListener.EventTime eventTime, long j, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.value = j;
    }
}
