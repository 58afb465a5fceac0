/*
 * Guava Supplier that builds or fetches a player component from the stored Context, chosen by
 * kind. Kinds 0 to 4 and 6 pass the context to static ExoPlayer.Builder helpers. Kinds 5 and 9
 * construct a default renderers factory and a default track selector. Kinds 7 and 8 both build a
 * media source factory with default extractors, and any other kind returns one bandwidth meter
 * shared across the process.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public final class PlayerComponentSupplier implements Supplier {

    public final int kind;
    public final Context context;

    public PlayerComponentSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }


    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.b(this.context);
            case 1:
                return ExoPlayer.Builder.m(this.context);
            case 2:
                return ExoPlayer.Builder.i(this.context);
            case 3:
                return ExoPlayer.Builder.p(this.context);
            case 4:
                return ExoPlayer.Builder.k(this.context);
            case 5:
                return new DefaultRenderersFactory(this.context);
            case 6:
                return ExoPlayer.Builder.j(this.context);
            case 7:
                return new DefaultMediaSourceFactory(this.context, new DefaultExtractorsFactory());
            case 8:
                return new DefaultMediaSourceFactory(this.context, new DefaultExtractorsFactory());
            case 9:
                Object unused = DefaultTrackSelector.j;
                return new DefaultTrackSelector(this.context);
            default:
                // The default branch serves any kind from 10 up and any negative kind.
                Context context = this.context;
                ImmutableList defaultCountryCodes = DefaultBandwidthMeter.n;
                DefaultBandwidthMeter defaultBandwidthMeter;
                // Lazily create the shared bandwidth meter instance
                synchronized (DefaultBandwidthMeter.class) {
                    if (DefaultBandwidthMeter.t == null) {
                        // Only the first caller's context feeds the builder, and the builder's
                        // five fields become the meter's constructor arguments.
                        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                        DefaultBandwidthMeter.t = new DefaultBandwidthMeter(builder.a, builder.b, builder.c, builder.d, builder.e);
                    }
                    defaultBandwidthMeter = DefaultBandwidthMeter.t;
                }
                return defaultBandwidthMeter;
        }
    }
}
