/*
 * ListenerSet event that delivers an analytics event carrying only an event time to an
 * AnalyticsListener. The kind chosen at construction selects one of six static
 * DefaultAnalyticsCollector helpers, and each is called with the stored event time and the
 * listener. Kinds 0 to 4 have their own helper and every other kind uses the last one.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeDispatcher
        implements ListenerSet.Event
{

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeDispatcher(AnalyticsListener.EventTime eventTime, int n) {
        this.kind = n;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.m0(this.eventTime, (AnalyticsListener)listener);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.H(this.eventTime, (AnalyticsListener)listener);
                return;
            }
            case 2: {
                DefaultAnalyticsCollector.y(this.eventTime, (AnalyticsListener)listener);
                return;
            }
            case 3: {
                DefaultAnalyticsCollector.B(this.eventTime, (AnalyticsListener)listener);
                return;
            }
            case 4: {
                DefaultAnalyticsCollector.M(this.eventTime, (AnalyticsListener)listener);
                return;
            }
        }
        // Reached for kind 5 and for any negative or larger kind, so an unexpected kind still
        // dispatches here rather than failing.
        DefaultAnalyticsCollector.a0(this.eventTime, (AnalyticsListener)listener);
    }
}
