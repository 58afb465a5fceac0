/*
 * Supplies a DataSource.Factory whose createDataSource forwards every call to
 * PlaceholderDataSource.b and returns what that gives.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.PlaceholderDataSource;

/**
 * DataSource.Factory: PlaceholderDataSource.b
 */
public final class PlaceholderDataSourceFactory implements DataSource.Factory {

    @Override
    public DataSource createDataSource() {
        return PlaceholderDataSource.b();
    }
}
