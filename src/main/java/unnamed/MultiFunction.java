/*
 * Function whose behaviour is picked by kind: a value graph lookup, string escaping, or track
 * handling for one of two fragmented MP4 extractor classes. The network field holds a different
 * type in each case.
 */
package unnamed;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class MultiFunction implements Function {
  /**
   * Its real type depends on kind: ValueGraph for 0, Escaper for 1, and one of the two extractor
   * classes otherwise.
   */
  public final Object network;
  public final int kind;

  public MultiFunction(Object network, int kind) {
    this.kind = kind;
    this.network = network;
  }

  @Override
  public final Object apply(Object input) {
    switch (kind) {
        case 0:
            return AbstractValueGraph.a((ValueGraph) network, (EndpointPair) input);
        case 1:
            return ((Escaper) network).escape((String) input);
        case 2:
            {
                // The input is returned unchanged. The getClass call on network throws
                // NullPointerException if network is null.
                Track track = (Track) input;
                ((FragmentedMp4Extractor) network).getClass();
                return track;
            }
        default:
            // This branch uses the exoplayer2 extractor and Track classes, not the media3 ones
            // imported for case 2.
            return ((com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor) network)
                    .modifyTrack((com.google.android.exoplayer2.extractor.mp4.Track) input);
    }
  }
}
