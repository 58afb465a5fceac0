/*
 * Wraps an event time and a boolean so that a ListenerSet can deliver one event to each registered
 * listener. invoke casts the listener object to AnalyticsListener and passes all three values to
 * one of four static DefaultAnalyticsCollector methods, chosen by the type fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int type, boolean flag) {
        this.type = type;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        // Types 0, 1 and 2 select d, F and v. Every other type value, negative ones included,
        // falls through to K.
        switch (this.type) {
            case 0:
                boolean firstFlag = this.flag;
                // A listener that is not an AnalyticsListener fails here with ClassCastException
                // before any callback runs.
                AnalyticsListener firstListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.d(eventTime, firstFlag, firstListener);
                return;
            case 1:
                boolean secondFlag = this.flag;
                AnalyticsListener secondListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.F(eventTime, secondFlag, secondListener);
                return;
            case 2:
                boolean thirdFlag = this.flag;
                AnalyticsListener thirdListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.v(eventTime, thirdFlag, thirdListener);
                return;
            default:
                boolean otherFlag = this.flag;
                AnalyticsListener otherListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.K(eventTime, otherFlag, otherListener);
                return;
        }
    }
}
