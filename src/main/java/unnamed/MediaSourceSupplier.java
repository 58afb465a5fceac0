/*
 * Supplies a media source factory on demand by calling DefaultMediaSourceFactory.g with a stored
 * class and data source factory.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.base.Supplier;

public final class MediaSourceSupplier implements Supplier {
    /**
     * The switch in get branches on this, but each branch makes the same call with the same
     * arguments.
     */
    public final int kind;
    /**
     * Passed to DefaultMediaSourceFactory.g together with dataSourceFactory. Both are fixed at
     * construction, so each get call uses the same inputs.
     */
    public final Class sourceClass;
    public final DataSource.Factory dataSourceFactory;

    public MediaSourceSupplier(Class clazz, DataSource.Factory factory, int kind) {
        this.kind = kind;
        this.sourceClass = clazz;
        this.dataSourceFactory = factory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultMediaSourceFactory.g(this.sourceClass, this.dataSourceFactory);
            case 1:
                return DefaultMediaSourceFactory.g(this.sourceClass, this.dataSourceFactory);
            default:
                return DefaultMediaSourceFactory.g(this.sourceClass, this.dataSourceFactory);
        }
    }
}
