/*
 * A global layout listener that calls BaseVideoTrimmerView.handleGlobalLayout with the trimmer
 * view it was built with, each time the view tree reports a layout pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.bribetra.video.view.videoTrimmer.BaseVideoTrimmerView;
import com.bribetra.video.view.videoTrimmer.VideoTrimmerView;

public final class TrimmerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseVideoTrimmerView trimmerView;

    /**
     * Accepts a VideoTrimmerView but stores it as its BaseVideoTrimmerView supertype.
     */
    public TrimmerLayoutListener(VideoTrimmerView videoTrimmerView) {
        this.trimmerView = videoTrimmerView;
    }

    @Override
    public final void onGlobalLayout() {
        BaseVideoTrimmerView.handleGlobalLayout(this.trimmerView);
    }
}
