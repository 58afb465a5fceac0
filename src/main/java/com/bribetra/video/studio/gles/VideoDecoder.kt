package com.bribetra.video.studio.gles

public class VideoDecoder : Thread() {
  /**
  * Interfaces for decoding progress
  */
  public interface FrameCallback

  public interface ProgressListener

  public interface DecodingListener

  /**
   * FrameCallback implementation for a speed per frame callback
   */
  public class SpeedCallback : FrameCallback

  override fun run() {
    
  }

  /**
   * Only delegates, so run() executes on the new thread; starting twice throws.
   */
  override fun start() {
    super.start()
  }

  public companion object {}
}
