/*
 * Adapts a CompositeMediaSource into a MediaSourceCaller for one child source, forwarding the
 * stored token with every timeline callback.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class CompositeSourceCaller implements MediaSource.MediaSourceCaller {
   public final CompositeMediaSource compositeSource;
   public final Object token;

   public CompositeSourceCaller(CompositeMediaSource compositeSource, Object token) {
      this.compositeSource = compositeSource;
      this.token = token;
   }

   /**
    * Called with a child's new timeline; passes token, source and timeline to S in that order.
    */
   public final void r(MediaSource source, Timeline timeline) {
      this.compositeSource.S(this.token, source, timeline);
   }
}
