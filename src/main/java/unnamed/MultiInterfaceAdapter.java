/*
 * One object that implements ten callback and factory interfaces, with an int kind that decides
 * how some of them behave. onCompleted, createExtractors and fromBundle branch on kind. The other
 * interface methods ignore kind and each make one fixed call. A kind is only meaningful for the
 * methods written to handle it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.io.IOException;
import java.util.List;

public final class MultiInterfaceAdapter implements
        FeatureManager.Callback,
        Bundleable.Creator,
        BitmapFactoryImageDecoder.BitmapDecoder,
        ChunkExtractor.Factory,
        CacheKeyFactory,
        ComponentRegistrarProcessor,
        ExtractorsFactory,
        Transformer,
        DebugViewProvider,
        ListenerSet.Event {
    /**
     * The same value can reach more than one method. For example, kind 5 makes createExtractors
     * return an AdtsExtractor, while onCompleted sends kind 5 to the default branch.
     */
    public final int kind;

    public MultiInterfaceAdapter(int kind) {
        this.kind = kind;
    }

    public MultiInterfaceAdapter(int kind, AnalyticsListener.EventTime eventTime, boolean z) {
        // Sets kind to 29 whatever arguments are passed.
        this.kind = 29;
    }

    public MultiInterfaceAdapter(AnalyticsListener.EventTime eventTime, PlaybackException e) {
        // Sets kind to 28 whatever arguments are passed.
        this.kind = 28;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        // Kind 2 goes to ActivityLifecycleTracker.d, kinds 7 to 16 each go to their own
        // AppEventsManager$start$1 method, and any other kind goes to AppEventsManager$start$1.a.
        switch (this.kind) {
            case 2:
                ActivityLifecycleTracker.d(z);
                return;
            case 7:
                AppEventsManager$start$1.i(z);
                return;
            case 8:
                AppEventsManager$start$1.c(z);
                return;
            case 9:
                AppEventsManager$start$1.k(z);
                return;
            case 10:
                AppEventsManager$start$1.h(z);
                return;
            case 11:
                AppEventsManager$start$1.d(z);
                return;
            case 12:
                AppEventsManager$start$1.j(z);
                return;
            case 13:
                AppEventsManager$start$1.g(z);
                return;
            case 14:
                AppEventsManager$start$1.f(z);
                return;
            case 15:
                AppEventsManager$start$1.b(z);
                return;
            case 16:
                AppEventsManager$start$1.e(z);
                return;
            default:
                AppEventsManager$start$1.a(z);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Ignores kind and passes all six arguments straight to BundledChunkExtractor.a.
        return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Each call builds a new one-element array holding a new extractor: 0 gives AC-3, 1 gives
        // AC-4, 5 gives ADTS, and every other kind gives AMR.
        switch (this.kind) {
            case 0:
                return new Extractor[]{new Ac3Extractor()};
            case 1:
                return new Extractor[]{new Ac4Extractor()};
            case 5:
                return new Extractor[]{new AdtsExtractor()};
            default:
                return new Extractor[]{new AmrExtractor()};
        }
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list without filtering.
        return componentRegistrar.getComponents();
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        // Throws ClassCastException if obj is not a CrashlyticsReport.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.b(dataSpec);
    }

    /**
     * Passes the byte array, the length i and null to BitmapUtil.a, and wraps both failure types
     * in ImageDecoderException.
     */
    @Override // androidx.media3.exoplayer.image.BitmapFactoryImageDecoder.BitmapDecoder
    public Bitmap d(int i, byte[] bArr) throws ImageDecoderException {
        try {
            return BitmapUtil.a(bArr, i, null);
        } catch (ParserException e) {
            // The message records both lengths. For example, a 1000-byte array with i of 800 reads
            // "(data.length = 1000, input length = 800)".
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + bArr.length + ", input length = " + i + ")", e);
        } catch (IOException e2) {
            throw new ImageDecoderException(e2);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 3, 4, 18, 22 and 24 pick ad playback state, ad group, audio attributes, color info
        // and cue, and any other kind builds a CueGroup.
        switch (this.kind) {
            case 3:
                return AdPlaybackState.a(bundle);
            case 4:
                return AdPlaybackState.AdGroup.a(bundle);
            case 18:
                return AudioAttributes.a(bundle);
            case 22:
                return ColorInfo.a(bundle);
            case 24:
                return Cue.a(bundle);
            default:
                return CueGroup.a(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.util.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        // Ignores kind and forwards the width and height to DebugViewProvider.e.
        return DebugViewProvider.e(i, i2);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The analytics callbacks for both event kinds are no-ops.
        switch (this.kind) {
            case 28:
                return;
            default:
                return;
        }
    }
}
