/*
 * Guava Supplier that hands a stored RenderersFactory to one of four static ExoPlayer.Builder
 * helpers picked by kind, 0 h, 1 f, 2 v and any other value q, calling it afresh on each get and
 * returning its result with nothing cached.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class RenderersBuilderSupplier implements Supplier {
   // Selects which builder call this instance makes.
   public final int kind;
   public final RenderersFactory renderersFactory;

   public RenderersBuilderSupplier(RenderersFactory renderersFactory, int kind) {
      this.kind = kind;
      this.renderersFactory = renderersFactory;
   }

   public final Object get() {
      switch(this.kind) {
      case 0:
         return ExoPlayer.Builder.h(this.renderersFactory);
      case 1:
         return ExoPlayer.Builder.f(this.renderersFactory);
      case 2:
         return ExoPlayer.Builder.v(this.renderersFactory);
      default:
         return ExoPlayer.Builder.q(this.renderersFactory);
      }
   }
}
