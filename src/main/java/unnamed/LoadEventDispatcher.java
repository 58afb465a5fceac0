/*
 * ListenerSet event that delivers a media load event, made of the event time, the load details and
 * the media data, to an AnalyticsListener. The kind set at construction picks one of three static
 * DefaultAnalyticsCollector helpers, and all three receive the same four arguments in the same
 * order.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadEventDispatcher
        implements ListenerSet.Event
{

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEventDispatcher(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int n) {
        this.kind = n;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 and 1 have their own helpers; kind 2 and every other value fall through to the
        // third.
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.r(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener)listener);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.x(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener)listener);
                return;
            }
        }
        DefaultAnalyticsCollector.g(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener)listener);
    }
}
