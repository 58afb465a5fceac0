/*
 * One small object backs many single-method interfaces at once: extractor, chunk and HLS extractor
 * factories, a codec selector, a Bundleable creator, a DRM provider, ID3 frame predicates for both
 * ExoPlayer 2 and media3, and several callbacks and operators. Each caller uses only the interface
 * it asked for, so kind matters only in the methods that switch on it, and the rest ignore it.
 * Every switching method reads the same kind, so an instance built for one purpose falls to the
 * default branch in the others.
 */
package unnamed;

import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;

import com.facebook.CallbackManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.List;
import java.util.Map;
import java.util.UUID;

// Shared implementation of many single-method factories and callbacks; kind selects the variant where several exist.
public final class MediaComponentFactory implements ExtractorsFactory, ActivityResultCallback, MediaCodecSelector, Bundleable.Creator, ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory, HlsExtractorFactory, ExoMediaDrm.Provider, Transformer, ShapeAppearanceModel.CornerSizeUnaryOperator, androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate, Id3Decoder.FramePredicate, ImmutableSortedMap.Builder.KeyTranslator, FeatureManager.Callback {

    /**
     * Set once in the constructor. The switches test the values 0, 2, 4, 5, 6, 8, 9, 14 to 22 and
     * 28, and anything else reaches each switch's default.
     */
    public final int kind;

    public MediaComponentFactory(int kind) {
        this.kind = kind;
    }

    public Extractor[] createExtractors() {
        // Returns a fresh one-element array on every call: kind 0 gives a FlacExtractor, and any
        // other kind gives an FlvExtractor.
        switch (kind) {
            case 0:
                return new Extractor[]{new FlacExtractor()};
            default:
                return new Extractor[]{new FlvExtractor()};
        }
    }

    /**
     * Serves ActivityResultCallback and ignores kind. The result must be a
     * CallbackManager.ActivityResultParameters, and it is handed to LoginButton.c.
     */
    public void onActivityResult(Object result) {
        LoginButton.c((CallbackManager.ActivityResultParameters) result);
    }

    public List getDecoderInfos(String mimeType, boolean secureDecoder, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        // Serves MediaCodecSelector by passing all three arguments to MediaCodecUtil.e; a
        // DecoderQueryException from there passes through to the caller.
        return MediaCodecUtil.e(mimeType, secureDecoder, tunneling);
    }

    public Bundleable fromBundle(Bundle bundle) {
        // Example: kind 14 restores a MediaItem and kind 20 a StreamKey. Kind 0, or any value not
        // listed here such as 3, falls to MediaMetadata.a.
        switch (kind) {
            case 2: return Format.a(bundle);
            case 4: return HeartRating.b(bundle);
            case 14: return MediaItem.a(bundle);
            case 15: return MediaItem.AdsConfiguration.a(bundle);
            case 16: return MediaItem.ClippingConfiguration.a(bundle);
            case 17: return MediaItem.DrmConfiguration.a(bundle);
            case 18: return MediaItem.LiveConfiguration.a(bundle);
            case 19: return MediaItem.LocalConfiguration.a(bundle);
            case 20: return StreamKey.fromBundle(bundle);
            case 21: return MediaItem.RequestMetadata.a(bundle);
            case 22: return MediaItem.SubtitleConfiguration.a(bundle);
            default: return MediaMetadata.a(bundle);
        }
    }

    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format representationFormat, boolean preferManifestDrmInitData, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId) {
        // Serves ChunkExtractor.Factory, forwarding all six arguments unchanged; kind is not read.
        return MediaParserChunkExtractor.a(primaryTrackType, representationFormat, preferManifestDrmInitData, closedCaptionFormats, playerEmsgTrackOutput, playerId);
    }

    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // A new MediaParserExtractorAdapter is built on each call, tied to the given PlayerId.
        return new MediaParserExtractorAdapter(playerId);
    }

    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List muxedCaptionFormats, TimestampAdjuster timestampAdjuster, Map responseHeaders, ExtractorInput sniffingExtractorInput, PlayerId playerId) {
        // Serves HlsExtractorFactory. The sniffing input and the response headers pass straight
        // through to MediaParserHlsMediaChunkExtractor.a.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput, playerId);
    }

    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // The inner catches turn any Exception from the FrameworkMediaDrm constructor,
        // UnsupportedSchemeException included, into UnsupportedDrmException. The outer catch logs
        // that failure and returns a DummyExoMediaDrm, so for an unsupported scheme the caller
        // gets an object instead of an exception.
        try {
            try {
                return new FrameworkMediaDrm(uuid);
            } catch (UnsupportedSchemeException e) {
                throw new UnsupportedDrmException(e);
            } catch (Exception e) {
                throw new UnsupportedDrmException(e);
            }
        } catch (UnsupportedDrmException e) {
            Log.d("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return new DummyExoMediaDrm();
        }
    }

    public Object translate(Object key) {
        // Serves the ImmutableSortedMap key translator; each key is passed to
        // ImmutableSortedMap.Builder.a and its result is returned.
        return ImmutableSortedMap.Builder.a(key);
    }

    public CornerSize apply(CornerSize size) {
        // Serves ShapeAppearanceModel.CornerSizeUnaryOperator by passing the size to
        // MaskableFrameLayout.a.
        return MaskableFrameLayout.a(size);
    }

    public void onCompleted(boolean success) {
        // Serves FeatureManager.Callback. Kinds 8 and 9 pick InstrumentManager.a and b, and any
        // other kind picks c; each gets the same success flag.
        switch (kind) {
            case 8:
                InstrumentManager.a(success);
                break;
            case 9:
                InstrumentManager.b(success);
                break;
            default:
                InstrumentManager.c(success);
                break;
        }
    }

    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // One method answers both the ExoPlayer 2 and the media3 ID3 FramePredicate interfaces,
        // because they share this signature. Kind 6 rejects every frame, kind 5 uses Id3Decoder.a,
        // and any kind not listed uses Mp3Extractor.b.
        switch (kind) {
            case 5:
                return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
            case 6:
                return false;
            case 28:
                // Accepts "COMM"/"MLLT" frames, or "COM"/"MLL" in ID3 version 2
                if ((id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                        || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))) {
                    // With majorVersion 2 the fourth id byte is never checked, so three matching
                    // bytes are enough. With version 3, id3 must also match, so the bytes 67, 79,
                    // 77, 80 are rejected.
                    return true;
                }
                return false;
            default:
                return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
        }
    }

    public Object apply(Object protoBytes) {
        // Serves the datatransport Transformer: the input must be a MessagingClientEventExtension,
        // and its serialized bytes are returned.
        return ((MessagingClientEventExtension) protoBytes).toByteArray();
    }
}
