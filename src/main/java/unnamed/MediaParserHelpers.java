/*
 * Static wrappers around Android platform calls: MediaParser parameters and parsing, SDK extension
 * version queries, resources loaders and providers, process exit history, and anonymous memory
 * files. Apart from the empty doNothing, each method makes a single platform call. Checked
 * exceptions such as IOException and ErrnoException therefore reach the caller unchanged.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaParserHelpers {
    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    /**
     * The parameter key is a fixed string that must match the platform's spelling exactly. The
     * value is set to Boolean.TRUE.
     */
    public static void enableDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.TRUE);
    }

    /**
     * SdkExtensions exists only from Android 11, so callers have to guard these version queries by
     * API level.
     */
    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Passing null as the AssetsProvider gives a provider backed by the resources table alone.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static void setCaptionFormats(MediaParser mediaParser, ArrayList arrayList) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    /**
     * Runs one advance step, reading input through the adapter. Read failures surface as
     * IOException.
     */
    public static void advanceParser(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static void disableMatroskaCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }

    public static void doNothing() {
    }

    public static void enableChunkIndexExposure(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }

    public static void enableInBandCaptionOverride(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }

    /**
     * A null package and zero for both pid and maximum count ask for the calling app's records
     * across all processes, with no limit on how many.
     */
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /**
     * Creates an anonymous in-memory file labelled temp.arsc with no flags. The returned open
     * descriptor belongs to the caller.
     */
    public static FileDescriptor createMemfd() throws ErrnoException {
        FileDescriptor fileDescriptor;
        fileDescriptor = Os.memfd_create("temp.arsc", 0);
        return fileDescriptor;
    }

    /**
     * Generic form of the setters above. Any key and value are forwarded, so the caller must match
     * the value type the key expects.
     */
    public static void setParameter(MediaParser mediaParser, String str, Object obj) {
        mediaParser.setParameter(str, obj);
    }
}
