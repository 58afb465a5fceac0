/*
 * A Runnable that holds a target, an argument and a time, and routes them to one of three calls by
 * kind code. Kind 0 passes the time, a name and a Context to ActivityLifecycleTracker.a. Kind 1
 * passes an exoplayer2 event dispatcher, the argument and the time to its static d. Any other kind
 * reports a rendered first frame through the b of a media3 event dispatcher.
 */
package unnamed;

import androidx.media3.common.util.Util;

import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import android.content.Context;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final long time;

    @Override
    public final void run() {
        // The fields are read into locals before the switch. Each branch casts target and argument
        // to the types its call needs, so a mismatch between kind and objects throws
        // ClassCastException at run time.
        Object argument = this.argument;
        long time = this.time;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ActivityLifecycleTracker.a(time, (String) target, (Context) argument);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) target, argument, time);
                return;
            default:
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher eventDispatcher = (androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher) target;
                int sdkVersion = Util.a;
                eventDispatcher.b.onRenderedFirstFrame(argument, time);
                return;
        }
    }

    /**
     * This overload fixes the kind at 0, so the string becomes the target and the Context becomes
     * the argument.
     */
    public DispatchTask(long j, String str, Context context) {
        this.kind = 0;
        this.time = j;
        this.target = str;
        this.argument = context;
    }

    public DispatchTask(Object obj, Object otherObj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = otherObj;
        this.time = j;
    }
}
