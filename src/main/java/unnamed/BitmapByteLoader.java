/*
 * Wraps a byte array as a Callable so it can be submitted to an executor, with type choosing which
 * library helper receives the bytes.
 */
package unnamed;

import androidx.media3.session.SimpleBitmapLoader;

import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader;

import java.util.concurrent.Callable;

public final class BitmapByteLoader implements Callable {
    public final int type;
    public final byte[] data;

    public BitmapByteLoader(byte[] data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final Object call() {
        // Type 0 uses the DataSourceBitmapLoader helper; any other value, negatives included, uses
        // the SimpleBitmapLoader helper, and its result is returned unchanged.
        switch (this.type) {
            case 0:
                return DataSourceBitmapLoader.c(this.data);
            default:
                return SimpleBitmapLoader.b(this.data);
        }
    }
}
