/*
 * Supplier that, depending on the selector, builds a MediaSource.Factory by reflection from a
 * stored Class, returns a stored LoadControl or RenderersFactory unchanged, or reads an
 * AtomicBoolean.
 */
package unnamed;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchSupplier implements Supplier {
    public final Object target;
    public final int switchingField;

    public SwitchSupplier(Object obj, int i) {
        this.switchingField = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.switchingField) {
            case 0:
                Class factoryClass = (Class) this.target;
                // Instantiate the factory class through its no-argument constructor
                try {
                    // getConstructor finds only a public no-argument constructor. A missing
                    // constructor, one that throws, or a class that is not a MediaSource.Factory
                    // all end up wrapped in IllegalStateException, because the cast is inside the
                    // try.
                    return (MediaSource.Factory) factoryClass.getConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                return (LoadControl) this.target;
            case 2:
                return (RenderersFactory) this.target;
            default:
                // Reads the flag on each call, so get() returns the current value rather than the
                // value at construction.
                return Boolean.valueOf(((AtomicBoolean) this.target).get());
        }
    }
}
