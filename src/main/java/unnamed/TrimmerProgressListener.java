/*
 * Forwards video progress events to the trimmer view's static progress handler, passing only the
 * first int argument and dropping the float and the second int.
 */
package unnamed;

import com.bribetra.video.view.videoTrimmer.BaseVideoTrimmerView;
import com.bribetra.video.view.videoTrimmer.VideoTrimmerView;
import com.bribetra.video.view.videoTrimmer.interfaces.OnProgressVideoListener;

public final class TrimmerProgressListener implements OnProgressVideoListener {
    /**
     * Typed as the base class, although the constructor only accepts a VideoTrimmerView.
     */
    public final BaseVideoTrimmerView trimmerView;

    public TrimmerProgressListener(VideoTrimmerView videoTrimmerView) {
        this.trimmerView = videoTrimmerView;
    }

    @Override
    public final void onProgressChanged(float f, int i, int i2) {
        BaseVideoTrimmerView.onProgressUpdate(this.trimmerView, i);
    }
}
