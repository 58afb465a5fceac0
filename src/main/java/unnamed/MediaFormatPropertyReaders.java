/*
 * Static helpers over Android platform APIs, in three groups. The MediaFormat readers each look up
 * one key and return -1 when the format lacks it, so callers can treat -1 as unset. The
 * PropertyMapper helpers each register one named view property with the mapper and return the int
 * id it assigns, which is later used to record that property's value. The rest build a codec
 * PerformancePoint or a MediaSession.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class MediaFormatPropertyReaders {

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    /**
     * n is the attribute resource id linked to the property name.
     */
    public static int mapIconPadding(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("iconPadding", n);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapDivider(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("divider", n);
    }

    /**
     * The IntFunction turns a stored int into the set of flag names shown for it.
     */
    public static int mapShowDividers(PropertyMapper propertyMapper, int n, IntFunction intFunction) {
        return propertyMapper.mapIntFlag("showDividers", n, intFunction);
    }

    /**
     * The IntFunction turns a stored int into its enum name.
     */
    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // Fixed point of 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle bundle) {
        // bundle is passed to the session as its session-info bundle.
        return new MediaSession(context, tag, bundle);
    }

    public static void noop() {
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        // Registered as a float property, but like every mapper call the id it returns is an int.
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("dividerPadding", n);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapBoolean("measureWithLargestChild", n);
    }
}
