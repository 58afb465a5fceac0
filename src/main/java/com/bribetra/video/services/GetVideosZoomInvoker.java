/*
 * Adapts a one-argument callback into a background job. Each call to invoke launches a coroutine
 * that runs uploadZoomVideoOpenGL with the string it was given, together with the service, videos,
 * result callback, path, images and text captured at construction. These fields are set once and
 * shared by every launch.
 */
package com.bribetra.video.services;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class GetVideosZoomInvoker implements Function1<String, Object> {
    public final GetVideosService service;
    public final ArrayList videos;
    public final Function1 onResult;
    public final String path;
    public final ArrayList images;
    public final String text;

    public GetVideosZoomInvoker(GetVideosService service, ArrayList videos, Function1 onResult, String path, ArrayList images, String text) {
        this.service = service;
        this.videos = videos;
        this.onResult = onResult;
        this.path = path;
        this.images = images;
        this.text = text;
    }

    @Override
    public final Object invoke(String input) {
        // A new scope on the IO dispatcher is created for each call and not kept, so the job has
        // no parent and runs until its body finishes or fails.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // The launched Job is returned as invoke's result, so a caller can cancel it.
        // CoroutineStart.DEFAULT schedules it immediately.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) ->
                ZoomVideoOpenGLUploadKt.uploadZoomVideoOpenGL(this.service, this.videos, input, this.onResult, this.path, this.images, this.text, continuation));
    }
}
