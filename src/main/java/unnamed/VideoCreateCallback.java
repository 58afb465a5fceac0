/*
 * A Kotlin Function1 callback that takes a string, logs it, then asks the VideoProcessingViewModel
 * to create the video at the next index of the stored list. Both kinds make the same view model
 * call and differ only in the log label.
 */
package unnamed;

import com.bribetra.video.database.models.entity.VideoMain;
import com.bribetra.video.viewModel.VideoProcessingViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoCreateCallback implements Function1 {
    public final int kind;
    public final VideoProcessingViewModel viewModel;
    public final int index;
    public final List videos;
    public final VideoMain videoMain;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
                StringUtils.debugLog("Zoom Video create ------ ", str);
                // Passing index + 1 advances one position, so a callback built with index 2
                // requests position 3 of the same list.
                this.viewModel.createVideoFromLibraryScreen(this.index + 1, this.videos, this.videoMain);
                break;
            default:
                StringUtils.debugLog("Alex Zoom Video create ------ ", str);
                this.viewModel.createVideoFromLibraryScreen(this.index + 1, this.videos, this.videoMain);
                break;
        }
        // Returns Unit because the work is done through the view model call, not through a return
        // value.
        return Unit.INSTANCE;
    }

    public VideoCreateCallback(VideoProcessingViewModel videoProcessingViewModel, int i, List list, VideoMain videoMain, int i2) {
        this.kind = i2;
        this.viewModel = videoProcessingViewModel;
        this.index = i;
        this.videos = list;
        this.videoMain = videoMain;
    }
}
