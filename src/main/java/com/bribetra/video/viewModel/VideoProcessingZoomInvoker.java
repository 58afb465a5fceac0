/*
 * Turns a one-argument callback into coroutine work. invoke casts its argument to String, then
 * starts a coroutine whose body is a VideoProcessingViewModel$createZoomVideoOpenGL$1$2$1 built
 * from that string and the view model, videos, result callback, path, images and text stored at
 * construction.
 */
package com.bribetra.video.viewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;

public final class VideoProcessingZoomInvoker implements Function1 {
    public final VideoProcessingViewModel viewModel;
    public final ArrayList videos;
    public final Function1 onResult;
    public final String path;
    public final ArrayList images;
    public final String text;

    public VideoProcessingZoomInvoker(VideoProcessingViewModel viewModel, ArrayList videos, Function1 onResult, String path, ArrayList images, String text) {
        this.viewModel = viewModel;
        this.videos = videos;
        this.onResult = onResult;
        this.path = path;
        this.images = images;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument fails here with a ClassCastException before any coroutine is
        // created.
        String input = (String) o;
        ContextScope scope = CoroutineScopeKt.a(Dispatchers.c);
        // A new scope is made on each call and not kept, and whatever BuildersKt.c returns becomes
        // invoke's result.
        return BuildersKt.c(scope, null, null, new VideoProcessingViewModel$createZoomVideoOpenGL$1$2$1(this.viewModel, this.videos, input, this.onResult, this.path, this.images, this.text, null), 3);
    }
}
