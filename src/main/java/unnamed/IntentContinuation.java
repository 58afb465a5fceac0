/*
 * Serves two unrelated callback interfaces from one stored owner, argument and boolean, which are
 * passed through unchanged. As a track-info factory it forwards to DefaultTrackSelector.f with the
 * selector and its parameters. As a Task continuation it forwards the finished task to
 * FcmBroadcastProcessor.a with a Context and an Intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.List;

public final class IntentContinuation implements DefaultTrackSelector.TrackInfo.Factory, Continuation {
    public final boolean flag;
    public final Object owner;
    public final Object argument;

    public IntentContinuation(Object obj, Object obj2, boolean z) {
        this.owner = obj;
        this.argument = obj2;
        this.flag = z;
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Works only when built with a DefaultTrackSelector and its Parameters. An instance built
        // for the continuation path throws ClassCastException here.
        return DefaultTrackSelector.f((DefaultTrackSelector) this.owner, (DefaultTrackSelector.Parameters) this.argument, this.flag, i, trackGroup, iArr);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Needs a Context as owner and an Intent as argument. The task is handed on as received,
        // whether it succeeded or failed.
        return FcmBroadcastProcessor.a((Context) this.owner, (Intent) this.argument, this.flag, task);
    }
}
