/*
 * A Runnable that carries an exoplayer2 video EventDispatcher, an int and a long, and passes them
 * to EventDispatcher.a or EventDispatcher.e. The constructor overload sets the kind, not a
 * caller-given code: (dispatcher, int, long) sets 0 and (dispatcher, long, int) sets 1.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoRenderEventTask implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long time;

    @Override
    public final void run() {
        // Kind is only ever 0 or 1, so the default branch handles exactly the objects built by the
        // second constructor.
        switch (this.kind) {
            case 0:
                {
                    VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                    int count = this.count;
                    long time = this.time;
                    VideoRendererEventListener.EventDispatcher.a(eventDispatcher, count, time);
                    return;
                }
            default:
                {
                    VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                    long time = this.time;
                    // Both calls take the int before the long, whichever order the constructor
                    // received them in.
                    VideoRendererEventListener.EventDispatcher.e(eventDispatcher, this.count, time);
                    return;
                }
        }
    }

    public VideoRenderEventTask(VideoRendererEventListener.EventDispatcher eventDispatcher, int i, long j) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.count = i;
        this.time = j;
    }

    public VideoRenderEventTask(VideoRendererEventListener.EventDispatcher eventDispatcher, long j, int i) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.time = j;
        this.count = i;
    }
}
