package unnamed;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.wav.WavExtractor;
import androidx.work.impl.model.WorkSpec;

import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.bribetra.video.utils.DebugLog;
import com.bribetra.video.view.activity.VoiceCloneRecordActivity;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Adapter for several unrelated callback interfaces. Only the statistics callback reads type. The
 * other methods behave the same for every instance.
 */
public final class MediaCallbackAdapter implements StatisticsCallback, Bundleable.Creator, LogCallback, ExtractorsFactory, Function {
    public final int type;

    public MediaCallbackAdapter(int type) {
        this.type = type;
    }

    @Override
    public void b(Statistics statistics) {
        // Types 0 and 1 log the statistics with different labels. Any other type logs nothing.
        switch (this.type) {
            case 0:
                DebugLog.Companion.log("--- Last merge statistic " + statistics);
                return;
            case 1:
                DebugLog.Companion.log("--- Add SUBTITLE Statistic  log " + statistics);
                return;
            default:
                int voiceCloneStability = VoiceCloneRecordActivity.stability;
                return;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns a new array holding one new WavExtractor on each call, so only WAV input is
        // recognised.
        return new Extractor[]{new WavExtractor()};
    }

    @Override
    public void d() {
        int voiceCloneStability = VoiceCloneRecordActivity.stability;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return VideoSize.a(bundle);
    }

    /**
     * A null input list gives null, not an empty list. Otherwise each pojo is mapped through a()
     * into a new list, one element per pojo, in input order.
     */
    @Override
    public Object apply(Object value) {
        ArrayList arrayList;
        int i = WorkSpec.x;
        List<WorkSpec.WorkInfoPojo> list = (List<WorkSpec.WorkInfoPojo>) value;
        if (list != null) {
            List<WorkSpec.WorkInfoPojo> pojos = list;
            arrayList = new ArrayList(CollectionsKt.o(pojos));
            for (WorkSpec.WorkInfoPojo pojo : pojos) {
                arrayList.add(pojo.a());
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }
}
