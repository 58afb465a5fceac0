package io.galnevia.okhttp.profiler;

public final class BuildConfig {
}
