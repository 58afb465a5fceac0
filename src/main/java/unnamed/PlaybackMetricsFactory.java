/*
 * Static helpers over the platform media metrics builders. Most set one track-change or
 * playback-metrics field from a caller value, a few write fixed values, one creates a
 * playback-state event builder and one tests an object's type. Track-change setters return
 * nothing, so callers keep their own builder reference. The fixed-value playback-metrics setters
 * return the builder for chaining.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsFactory {
  public static void withContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setContainerMimeType(mimeType);
  }

  /**
   * The track state is always set to 1; no helper here sets any other state.
   */
  public static void withTrackOn(TrackChangeEvent.Builder builder) {
    builder.setTrackState(1);
  }

  public static void withChangeReason(TrackChangeEvent.Builder builder, int changeReason) {
    builder.setTrackChangeReason(changeReason);
  }

  public static void withSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
    builder.setSampleMimeType(mimeType);
  }

  public static void withElementaryBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    builder.setBitrate(bitrate);
  }

  public static void withWidthPixels(TrackChangeEvent.Builder builder, int width) {
    builder.setWidth(width);
  }

  public static void withHeightPixels(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }

  public static void withChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
    builder.setChannelCount(channelCount);
  }

  public static void withCodecName(TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }

  /**
   * Player name and player version are set by separate helpers with fixed strings. Nothing here
   * ties a name to a version, so the caller chooses which name and which version to apply.
   */
  public static PlaybackMetrics.Builder withMedia3PlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("AndroidXMedia3");
  }

  public static PlaybackMetrics.Builder withMedia3PlayerVersion(PlaybackMetrics.Builder builder) {
    return builder.setPlayerVersion("1.4.0");
  }

  public static PlaybackMetrics.Builder withExoPlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("ExoPlayerLib");
  }

  public static PlaybackMetrics.Builder withLibraryPlayerVersion(PlaybackMetrics.Builder builder) {
    return builder.setPlayerVersion("2.19.1");
  }

  public static void withDrmType(PlaybackMetrics.Builder builder, int drmType) {
    builder.setDrmType(drmType);
  }

  public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
    return new PlaybackStateEvent.Builder();
  }

  /**
   * Returns false for null, since instanceof is false for null, and true for the exception class
   * or any subclass of it.
   */
  public static boolean isForegroundServiceStartNotAllowed(Object object) {
    return object instanceof ForegroundServiceStartNotAllowedException;
  }
}
