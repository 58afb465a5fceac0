/*
 * Platform MediaDrm event listener that forwards DRM events to a listener from one of two player
 * libraries, chosen by the kind given at construction.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

public final class DrmEventForwarder
        implements MediaDrm.OnEventListener
{

    public final int kind;
    public final Object mediaDrm;
    public final Object listener;

    public DrmEventForwarder(Object mediaDrm, Object listener, int n) {
        this.kind = n;
        this.mediaDrm = mediaDrm;
        this.listener = listener;
    }

    @Override
    public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        switch (this.kind) {
            // Kind 0 only calls getClass on the media3 wrapper, which throws if it is null, and
            // passes the event type and session id to the media3 listener; extra and data are not
            // passed on.
            case 0: {
                ((FrameworkMediaDrm)this.mediaDrm).getClass();
                ((ExoMediaDrm.OnEventListener)this.listener).a(event, sessionId);
                return;
            }
        }
        // Other kinds pass the wrapper, the listener and all five event arguments to a static
        // helper on the exoplayer2 FrameworkMediaDrm.
        com.google.android.exoplayer2.drm.FrameworkMediaDrm.c((com.google.android.exoplayer2.drm.FrameworkMediaDrm)this.mediaDrm, (com.google.android.exoplayer2.drm.ExoMediaDrm.OnEventListener)this.listener, drm, sessionId, event, extra, data);
    }
}
