/*
 * One class that implements several unrelated player-library callback interfaces, with a single
 * kind field that decides what the switching methods do. The analytics invoke, the DRM dispatcher
 * accept and the extractor constructor lookup each switch on kind over separate ranges: analytics
 * cases run from 0 to 20, DRM cases are 22 and 23, and extractor cases run from 25 to 27. Each
 * method sends unmatched kinds to its own default. The FlagSet callbacks and the notification id
 * ignore kind. Every constructor keeps only a kind, so no method reads stored per-event data.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.extractor.Extractor;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class SwitchingEventAdapter
        implements ListenerSet.Event,
                   com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent,
                   ListenerSet.IterationFinishedEvent,
                   Consumer,
                   DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
                   androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
                   DefaultMediaNotificationProvider.NotificationIdProvider
{

    // Selects which behaviour this instance performs.
    public final int kind;

    /**
     * Sets only the kind; the other constructors likewise end up storing nothing but a kind.
     */
    public SwitchingEventAdapter(int n) {
        this.kind = n;
    }

    /**
     * Exoplayer2 iteration-finished callback: passes the listener and the flag set to a static
     * DefaultAnalyticsCollector helper, whatever the kind.
     */
    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.i((AnalyticsListener)listener, flagSet);
    }

    /**
     * Ignores all three arguments and fixes kind at 9, so invoke always takes its case 9 branch.
     */
    public SwitchingEventAdapter(int n, long l, androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime) {
        this.kind = 9;
    }

    /**
     * Every branch, default included, does the same thing. It casts the listener to the media3
     * AnalyticsListener and calls getClass, so a wrong type throws ClassCastException, a null
     * listener throws NullPointerException, and otherwise nothing happens. Kinds 8 and 18, and any
     * other kind not listed, reach default.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 1: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 2: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 3: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 4: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 5: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 6: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 7: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 9: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 10: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 11: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 12: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 13: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 14: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 15: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 16: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 17: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 19: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            case 20: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
            default: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)listener).getClass();
                return;
            }
        }
    }

    /**
     * Ignores its arguments and fixes kind at 16.
     */
    public SwitchingEventAdapter(int n, androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, boolean flag) {
        this.kind = 16;
    }

    /**
     * Keeps only the kind; the event time is not stored.
     */
    public SwitchingEventAdapter(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, int n) {
        this.kind = n;
    }

    /**
     * Keeps only the kind; the event time, the long and the byte are not stored.
     */
    public SwitchingEventAdapter(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, long l, int n, byte value) {
        this.kind = n;
    }

    /**
     * Keeps only the kind; the event time, the load info and the media data are not stored.
     */
    public SwitchingEventAdapter(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int n) {
        this.kind = n;
    }

    /**
     * Keeps only the kind; the event time and the value are not stored.
     */
    public SwitchingEventAdapter(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, Object value, int n) {
        this.kind = n;
    }

    /**
     * Media3 iteration-finished callback. It only casts the listener, so a listener of another
     * type throws ClassCastException while null passes; neither the flag set nor the kind is read.
     */
    @Override
    public final void invoke(Object listener, androidx.media3.common.FlagSet flagSet) {
        androidx.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (androidx.media3.exoplayer.analytics.AnalyticsListener) listener;
    }

    /**
     * Calls one DRM key method on the dispatcher: kind 22 reports keys restored and 23 keys
     * removed. Every other kind, including the analytics kinds, reports keys loaded.
     */
    @Override
    public final void accept(Object dispatcher) {
        switch (this.kind) {
            case 22: {
                ((DrmSessionEventListener.EventDispatcher)dispatcher).drmKeysRestored();
                return;
            }
            case 23: {
                ((DrmSessionEventListener.EventDispatcher)dispatcher).drmKeysRemoved();
                return;
            }
            default: {
                ((DrmSessionEventListener.EventDispatcher)dispatcher).drmKeysLoaded();
                return;
            }
        }
    }

    /**
     * Returns the extractor constructor for the kind. Kinds 25 and 27 come from static
     * DefaultExtractorsFactory helpers, kind 26 looks up the FLAC extractor by reflection, and any
     * other kind gets the MIDI extractor. Class-loading and reflection failures propagate as the
     * declared checked exceptions.
     */
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Stays null for kind 26 when the FLAC library reports it is unavailable, so the caller
        // then gets null instead of a constructor.
        Constructor constructor = null;
        switch (this.kind) {
            case 27: {
                return DefaultExtractorsFactory.c();
            }
            case 25: {
                return DefaultExtractorsFactory.b();
            }
            case 26: {
                // Reading the static field makes sure the factory class is initialised.
                int[] factoryTypes = androidx.media3.extractor.DefaultExtractorsFactory.e;
                // Boolean.TRUE.equals counts a null or non-Boolean result from isAvailable as
                // false instead of throwing.
                boolean flacAvailable = Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]));
                // The FLAC extractor constructor takes one int; asSubclass throws
                // ClassCastException if the loaded class is not an Extractor.
                constructor = flacAvailable ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE) : constructor;
                return constructor;
            }
        }
        // As in case 26, the factory's static field is read first. The MIDI extractor is then
        // looked up by name with a no-argument constructor, and a missing class throws
        // ClassNotFoundException.
        int[] factoryTypes = androidx.media3.extractor.DefaultExtractorsFactory.e;
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    /**
     * The notification id comes from a static DefaultMediaNotificationProvider method, whatever
     * the kind.
     */
    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.a(mediaSession);
    }
}
