/*
 * Guava Supplier whose get() returns an object chosen by an integer selector. The choices are
 * bitmap loaders, a listening single-thread executor, playback session managers or a random
 * session id string, load controls, a Striped instance, or a read-write lock. Branches that use
 * new or newSingleThreadExecutor hand out a distinct object on every call.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.session.SimpleBitmapLoader;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class FactorySupplier implements Supplier {
    public final int switchingField;

    public FactorySupplier(int i) {
        this.switchingField = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.switchingField) {
            case 0:
                return DataSourceBitmapLoader.b();
            case 1:
                Supplier executorSupplier = androidx.media3.datasource.DataSourceBitmapLoader.d;
                // Wraps a new single-thread executor as a ListeningExecutorService, so each get()
                // creates a separate executor.
                return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            case 2:
                return DefaultPlaybackSessionManager.a();
            case 3:
                // Fills 12 bytes from the session manager's static random source j and
                // Base64-encodes them. 12 bytes form four full 3-byte groups, so the result has 16
                // data characters and needs no padding.
                byte[] bArr = new byte[12];
                androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager.j.nextBytes(bArr);
                return Base64.encodeToString(bArr, 10);
            case 4:
                return new DefaultLoadControl();
            case 5:
                // Passes a new DefaultAllocator and fixed numeric arguments straight to the media3
                // DefaultLoadControl constructor.
                return new androidx.media3.exoplayer.DefaultLoadControl(new DefaultAllocator(), 50000, 50000, 2500, 5000, -1, false);
            case 6:
                return SimpleBitmapLoader.c();
            case 7:
                return Striped.b();
            default:
                // Any selector outside 0 to 7 lands here and gets a new ReentrantReadWriteLock.
                return new ReentrantReadWriteLock();
        }
    }
}
