package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/**
 * Static pass-throughs to the Android android.media.metrics builders for PlaybackMetrics,
 * NetworkEvent, PlaybackErrorEvent and TrackChangeEvent: the factory methods create builders, each
 * setter copies one value onto a builder passed in, and setTrackStateOff writes state 0. The class
 * is abstract with only static members, so it is never instantiated. These platform classes exist
 * only on newer Android releases, so callers must not reach these methods on older devices.
 */
public abstract class PlaybackMetricsFactory2 {
   /**
    * Setters return nothing and change the builder in place, so build has to be called later on
    * the same instance to see the values.
    */
   public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long value) {
      builder.setMediaDurationMillis(value);
   }

   public static void setStreamSource(PlaybackMetrics.Builder builder, int value) {
      builder.setStreamSource(value);
   }

   public static void setStreamType(PlaybackMetrics.Builder builder, int value) {
      builder.setStreamType(value);
   }

   public static void setPlaybackType(PlaybackMetrics.Builder builder, int value) {
      builder.setPlaybackType(value);
   }

   /**
    * Each factory call returns a new builder; nothing is shared or reused between calls.
    */
   public static NetworkEvent.Builder createNetworkEventBuilder() {
      NetworkEvent.Builder builder = new NetworkEvent.Builder();
      return builder;
   }

   public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
      return new PlaybackErrorEvent.Builder();
   }

   public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
      PlaybackMetrics.Builder builder = new PlaybackMetrics.Builder();
      return builder;
   }

   /**
    * type goes to the builder's constructor unchanged.
    */
   public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int type) {
      return new TrackChangeEvent.Builder(type);
   }

   public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
      builder.setAudioUnderrunCount(value);
   }

   /**
    * Network counters and durations are longs, so large byte counts pass through without
    * truncation to int.
    */
   public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long value) {
      builder.setNetworkTransferDurationMillis(value);
   }

   /**
    * Writes the fixed state 0; no method here writes any other track state.
    */
   public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
      builder.setTrackState(0);
   }

   public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float value) {
      builder.setVideoFrameRate(value);
   }

   public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int value) {
      builder.setAudioSampleRate(value);
   }

   public static void setLanguage(TrackChangeEvent.Builder builder, String value) {
      builder.setLanguage(value);
   }

   public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
      builder.setVideoFramesDropped(value);
   }

   public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
      builder.setNetworkBytesRead(value);
   }

   public static void setLanguageRegion(TrackChangeEvent.Builder builder, String value) {
      builder.setLanguageRegion(value);
   }

   public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
      builder.setVideoFramesPlayed(value);
   }
}
