/*
 * ListenerSet event that delivers an analytics event carrying an event time and one int value to
 * an AnalyticsListener. The kind chosen at construction picks which of six static
 * DefaultAnalyticsCollector helpers gets the event time, the value and the listener, always in
 * that order. Kinds 0 to 4 each have their own helper and any other kind falls through to the
 * last.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CountedEventDispatcher
        implements ListenerSet.Event
{

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Int payload passed unchanged to whichever helper the kind selects.
     */
    public final int value;

    public CountedEventDispatcher(AnalyticsListener.EventTime eventTime, int value, int n) {
        this.kind = n;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.L(this.eventTime, this.value, (AnalyticsListener)listener);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.h(this.eventTime, this.value, (AnalyticsListener)listener);
                return;
            }
            case 2: {
                DefaultAnalyticsCollector.q(this.eventTime, this.value, (AnalyticsListener)listener);
                return;
            }
            case 3: {
                DefaultAnalyticsCollector.T(this.eventTime, this.value, (AnalyticsListener)listener);
                return;
            }
            case 4: {
                DefaultAnalyticsCollector.n(this.eventTime, this.value, (AnalyticsListener)listener);
                return;
            }
        }
        // Reached for kind 5 and for any negative or larger kind.
        DefaultAnalyticsCollector.z(this.eventTime, this.value, (AnalyticsListener)listener);
    }
}
