/*
 * A ListenerSet event that delivers an EventTime and one int value to an AnalyticsListener,
 * choosing among seven listener callbacks by a kind code. The ListenerSet calls invoke once for
 * each registered listener, so every listener receives the same captured values. Two of the three
 * constructors fix the kind themselves, so the overload the caller picks decides which callback
 * fires.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsIntEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 to 5 each map to their own callback. Any other value, such as 6, reaches w.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).r(this.eventTime, this.value);
                return;
            case 1:
                ((AnalyticsListener) obj).t(this.eventTime, this.value);
                return;
            case 2:
                ((AnalyticsListener) obj).H(this.eventTime, this.value);
                return;
            case 3:
                ((AnalyticsListener) obj).z(this.eventTime, this.value);
                return;
            case 4:
                ((AnalyticsListener) obj).O(this.eventTime, this.value);
                return;
            case 5:
                ((AnalyticsListener) obj).K(this.eventTime, this.value);
                return;
            default:
                ((AnalyticsListener) obj).w(this.eventTime, this.value);
                return;
        }
    }

    public AnalyticsIntEvent(AnalyticsListener.EventTime eventTime, int i, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = i;
    }

    /**
     * The MediaItem argument is not stored. Only the event time and the int are kept, and they are
     * routed as kind 1.
     */
    public AnalyticsIntEvent(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int i) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.value = i;
    }

    /**
     * The long argument is dropped and the kind is fixed at 5, so this overload always reaches K.
     */
    public AnalyticsIntEvent(int i, long j, AnalyticsListener.EventTime eventTime) {
        this.kind = 5;
        this.eventTime = eventTime;
        this.value = i;
    }
}
