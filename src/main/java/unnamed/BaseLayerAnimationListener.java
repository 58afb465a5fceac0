/*
 * Listens to a Lottie keyframe animation and keeps the layer's x flag equal to whether r.k() reads
 * exactly 1.0f, invalidating o when the flag flips.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class BaseLayerAnimationListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public BaseLayerAnimationListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void a() {
        BaseLayer baseLayer = this.layer;
        // The comparison is exact: 0.999f gives false. Repeated calls that keep returning 1.0f
        // cause a single invalidation, on the first change.
        boolean z = baseLayer.r.k() == 1.0f;
        if (z != baseLayer.x) {
            baseLayer.x = z;
            baseLayer.o.invalidateSelf();
        }
    }
}
