/*
 * Static helpers that each wrap a single platform call, covering MediaParser input reading and
 * WindowInsetsAnimation construction. The class holds no state.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class PlatformCompat {
    public static int readBytes(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws java.io.IOException {
        // Returns the count from InputReader.read, which is -1 once the input is exhausted, and
        // lets its IOException propagate.
        return inputReader.read(buffer, offset, length);
    }

    public static MediaParser.InputReader asInputReader(Object obj) {
        // An argument that is not an InputReader throws ClassCastException here.
        return (MediaParser.InputReader) obj;
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noOp() {
    }
}
