/*
 * Runnable that reports an audio underrun (buffer size, buffer duration in milliseconds and
 * elapsed milliseconds) through one of two dispatcher types. The dispatcher field is an untyped
 * Object, so its real class must match the kind.
 */
package unnamed;

import androidx.media3.common.util.Util;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioUnderrunTask implements Runnable {

    public final int kind;
    public final Object dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedMs;

    public AudioUnderrunTask(Object dispatcher, int bufferSize, long bufferSizeMs, long elapsedMs, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedMs = elapsedMs;
    }


    @Override
    public final void run() {
        // Kind 0 casts to the com.google.android.exoplayer2 dispatcher and every other kind to the
        // androidx one. A kind that disagrees with the object's actual class throws
        // ClassCastException when the task runs, not when it is built.
        Object target = this.dispatcher;
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) target, this.bufferSize, this.bufferSizeMs, this.elapsedMs);
                return;
            default:
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher eventDispatcher = (androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) target;
                int ignored = Util.a;
                eventDispatcher.b.onAudioUnderrun(this.bufferSize, this.bufferSizeMs, this.elapsedMs);
                return;
        }
    }
}
