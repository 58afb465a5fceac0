/*
 * Packs an event time and an audio track config into a ListenerSet event. When invoked on each
 * listener, it reports either track initialization or track release, chosen by the kind fixed at
 * construction.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioConfigEvent implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig config;

    public AudioConfigEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.config = audioTrackConfig;
    }


    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        // The cast assumes the ListenerSet holds AnalyticsListener instances; any other listener
        // type throws ClassCastException here.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Kind 0 reports initialization; every other kind, negatives included, reports release.
        switch (kind) {
            case 0:
                analyticsListener.onAudioTrackInitialized(this.eventTime, this.config);
                return;
            default:
                analyticsListener.onAudioTrackReleased(this.eventTime, this.config);
                return;
        }
    }
}
