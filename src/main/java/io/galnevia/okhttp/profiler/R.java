package io.galnevia.okhttp.profiler;

public final class R {
    public static final class string {
        private string() {}

        public static int app_name = 2131886146;
    }
}
