/*
 * Holds an event time, a Format and a DecoderReuseEvaluation, and passes all three with each
 * listener to one of two DefaultAnalyticsCollector static helpers when the ExoPlayer listener set
 * calls invoke. The values are fixed at construction, so every listener receives the same triple.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Dispatches an (EventTime, Format, DecoderReuseEvaluation) analytics callback, selected by kind.
 */
public final class DecoderReuseEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public DecoderReuseEventInvoker(AnalyticsListener.EventTime eventTime, Format format,
                                    DecoderReuseEvaluation evaluation, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.f0(eventTime, format, evaluation, (AnalyticsListener) listener);
                break;
            // Only kind 0 goes to f0; any other value, including negatives, goes to g0.
            default:
                DefaultAnalyticsCollector.g0(eventTime, format, evaluation, (AnalyticsListener) listener);
                break;
        }
    }
}
