package com.bribetra.video.view.activity;

import androidx.paging.PagingData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a PagingData value to one of two activity coroutine bodies, chosen by mode.
 */
public final class PagingDataHandler implements Function1 {
    public final int mode;
    public final SelectVoiceNewActivity activity;

    public PagingDataHandler(SelectVoiceNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        PagingData it = (PagingData) p1;
        // Mode 0 shows a tapped category's voices. Any other value, not just 1, shows the default
        // category's voices. Both run in the activity's lifecycle scope.
        switch (this.mode) {
            case 0:
                this.activity.launchShowCategoryVoices(it);
                return Unit.INSTANCE;
            default:
                this.activity.launchSubmitVoiceData(it);
                return Unit.INSTANCE;
        }
    }
}
