/*
 * Static helpers that set MediaParser parameters by their string keys and forward reads and
 * advance calls to the platform parser. Most setters can only switch their option on because they
 * pass Boolean.TRUE. The two caption setters pass a value from the caller, and setHlsMode passes a
 * string.
 */
package unnamed;

import android.media.MediaParser;

import androidx.media3.exoplayer.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;

public abstract class MediaParserOptions {
    public static void setIgnoreAacStream(MediaParser mediaParser) {
        // A parameter is looked up only by this exact key string, so a change to the key changes
        // which option is set.
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", Boolean.TRUE);
    }

    public static void setExposeCaptionFormats(MediaParser mediaParser, Object captionFormats) {
        // The value comes from the caller as is, and setParameter accepts any Object.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", captionFormats);
    }

    public static void setIgnoreTimestampOffset(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", Boolean.TRUE);
    }

    public static void setEagerlyExposeTrackType(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }

    public static void setIgnoreSpliceInfoStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", Boolean.TRUE);
    }

    public static void setIncludeSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.TRUE);
    }

    public static void setInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    public static long getLength(MediaParser.InputReader inputReader) {
        // Returns whatever length the platform reader reports.
        return inputReader.getLength();
    }

    public static void setIgnoreAvcStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", Boolean.TRUE);
    }

    public static void setHlsMode(MediaParser mediaParser) {
        // The value is the string "hls", not a boolean as in most setters here.
        mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
    }

    public static void advance(MediaParser mediaParser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {
        // Propagates the IOException from the parser, and the call reads from the given reader.
        mediaParser.advance(seekableInputReader);
    }

    public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser, Boolean override) {
        // The caller chooses the value, so this setter can also switch the option off by passing
        // false.
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", override);
    }

    public static void advanceAdapter(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        // This compiles only because InputReaderAdapterV30 is accepted by advance as a
        // SeekableInputReader.
        mediaParser.advance(inputReaderAdapterV30);
    }
}
