/*
 * Guava Supplier that hands a stored TrackSelector to static ExoPlayer.Builder helper d for kind 0
 * or n for any other kind, calling it afresh on every get and returning its result.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
   // Selects which builder call this instance makes.
   public final int kind;
   public final TrackSelector trackSelector;

   public PlayerBuilderSupplier(TrackSelector trackSelector, int kind) {
      this.kind = kind;
      this.trackSelector = trackSelector;
   }

   public final Object get() {
      switch(this.kind) {
      case 0:
         return ExoPlayer.Builder.d(this.trackSelector);
      default:
         return ExoPlayer.Builder.n(this.trackSelector);
      }
   }
}
