/*
 * Guava Supplier that hands a stored MediaSource.Factory to one of four static ExoPlayer.Builder
 * helpers chosen by kind, 0 r, 1 c, 2 e and any other value l, calling it afresh on each get and
 * returning its result with nothing cached.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier implements Supplier {
   // Selects which builder call this instance makes.
   public final int kind;
   public final MediaSource.Factory factory;

   public MediaSourceFactorySupplier(MediaSource.Factory factory, int kind) {
      this.kind = kind;
      this.factory = factory;
   }

   public final Object get() {
      switch(this.kind) {
      case 0:
         return ExoPlayer.Builder.r(this.factory);
      case 1:
         return ExoPlayer.Builder.c(this.factory);
      case 2:
         return ExoPlayer.Builder.e(this.factory);
      default:
         return ExoPlayer.Builder.l(this.factory);
      }
   }
}
