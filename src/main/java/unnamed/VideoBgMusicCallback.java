/*
 * Runs when an FFmpeg session finishes. It deletes every clip path containing VideoBgMusic_, then
 * asks the view model to add a watermark to the output path. The session argument is never read,
 * so the same steps follow whatever the session's outcome.
 */
package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.bribetra.video.utils.Utils;
import com.bribetra.video.viewModel.VideoProcessingViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class VideoBgMusicCallback implements FFmpegSessionCompleteCallback {
    public final ArrayList clips;
    public final String outputPath;
    public final boolean replaceExisting;
    public final VideoProcessingViewModel viewModel;

    public VideoBgMusicCallback(ArrayList arrayList, VideoProcessingViewModel videoProcessingViewModel, String str, boolean z) {
        this.clips = arrayList;
        this.viewModel = videoProcessingViewModel;
        this.outputPath = str;
        this.replaceExisting = z;
    }

    @Override // com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
    public final void apply(FFmpegSession fFmpegSession) {
        Iterable iterable = this.clips;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // The cast throws ClassCastException if the list holds anything other than strings.
            String str = (String) it.next();
            // The match is a case-sensitive substring test: "/a/VideoBgMusic_2.mp4" is deleted,
            // while "/a/videobgmusic_2.mp4" and "/a/clip.mp4" are kept.
            if (StringsKt.contains(str, "VideoBgMusic_", false)) {
                Utils.deleteFile(str);
            }
            arrayList.add(Unit.INSTANCE);
        }
        // Runs after the loop has tried every deletion, passing an empty string, true and
        // replaceExisting through unchanged.
        this.viewModel.addWatermarkToVideo(this.outputPath, "", true, this.replaceExisting);
    }
}
