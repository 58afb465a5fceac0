/*
 * Wraps an analytics collector as a Guava Function over Clock values, passing each clock with the
 * collector to one of two static ExoPlayer.Builder helpers picked by the id fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;

public final class AnalyticsClockFunction implements Function {
    public final AnalyticsCollector collector;
    public final int id;

    public AnalyticsClockFunction(AnalyticsCollector analyticsCollector, int id) {
        this.id = id;
        this.collector = analyticsCollector;
    }

    @Override
    public final Object apply(Object clock) {
        // Only id 0 takes the first branch. Any other id, negative ones included, takes the
        // default, and a non-Clock input throws ClassCastException at the cast.
        switch (this.id) {
            case 0:
                return ExoPlayer.Builder.t(this.collector, (Clock) clock);
            default:
                return ExoPlayer.Builder.g(this.collector, (Clock) clock);
        }
    }
}
