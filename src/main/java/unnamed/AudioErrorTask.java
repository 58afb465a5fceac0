/*
 * Runnable that reports a stored exception through an audio renderer event dispatcher. Kind 0
 * calls onAudioCodecError and any other kind calls onAudioSinkError, each on the dispatcher's b
 * field.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorTask implements Runnable {

    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;

    public AudioErrorTask(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception error, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.error = error;
    }

    @Override
    public final void run() {
        Exception error = this.error;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // The exception is passed on exactly as captured at construction. Nothing here checks it,
        // so a null error is forwarded as null.
        switch (this.kind) {
            case 0:
                {
                    int ignored = Util.a;
                    eventDispatcher.b.onAudioCodecError(error);
                    return;
                }
            default:
                {
                    int ignored = Util.a;
                    eventDispatcher.b.onAudioSinkError(error);
                    return;
                }
        }
    }
}
