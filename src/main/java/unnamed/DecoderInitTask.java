/*
 * Runnable that reports a decoder's name, init timestamp and init duration through one of four
 * event dispatchers: audio or video, from the com.google.android.exoplayer2 or androidx packages.
 * The dispatcher is held as an Object and cast only in the branch the kind selects, so the kind
 * given at construction must match the dispatcher's actual class.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class DecoderInitTask implements Runnable {

    public final int kind;
    public final Object dispatcher;
    public final String decoderName;
    public final long initTimestampMs;
    public final long initDurationMs;

    public DecoderInitTask(Object dispatcher, String decoderName, long initTimestampMs, long initDurationMs, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initTimestampMs = initTimestampMs;
        this.initDurationMs = initDurationMs;
    }

    @Override
    public final void run() {
        Object target = this.dispatcher;
        // Kind 0 and any value outside 0 to 2 use static helpers on the
        // com.google.android.exoplayer2 audio and video dispatchers. Kinds 1 and 2 call the
        // androidx audio and video callbacks on the dispatcher's b field.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) target, this.decoderName, this.initTimestampMs, this.initDurationMs);
                return;
            case 1:
                {
                    androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher eventDispatcher = (androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) target;
                    int ignored = Util.a;
                    eventDispatcher.b.onAudioDecoderInitialized(this.decoderName, this.initTimestampMs, this.initDurationMs);
                    return;
                }
            case 2:
                {
                    VideoRendererEventListener.EventDispatcher eventDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                    int ignored = Util.a;
                    eventDispatcher.b.onVideoDecoderInitialized(this.decoderName, this.initTimestampMs, this.initDurationMs);
                    return;
                }
            default:
                // With a mismatched kind, the cast here or in an earlier branch throws
                // ClassCastException before any callback runs.
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.h((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target, this.decoderName, this.initTimestampMs, this.initDurationMs);
                return;
        }
    }
}
