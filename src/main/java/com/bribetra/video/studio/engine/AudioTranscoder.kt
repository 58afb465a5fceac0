/*
 * Declares AudioTranscoder, a public class with only an empty companion object.
 */
package com.bribetra.video.studio.engine

public class AudioTranscoder {
  public companion object {
  }
}
