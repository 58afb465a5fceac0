package com.bribetra.video.view.activity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagingData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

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
        // Mode 0 goes to the categoryClickEvent body. Any other value, not just 1, goes to the
        // onCreate body. Both run in the activity's lifecycle scope.
        switch (this.mode) {
            case 0:
                BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new SelectVoiceNewActivity$categoryClickEvent$1$1$1$1(it, this.activity, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new SelectVoiceNewActivity$onCreate$3$1$1$1$1(it, this.activity, null), 3);
                return Unit.INSTANCE;
        }
    }
}
