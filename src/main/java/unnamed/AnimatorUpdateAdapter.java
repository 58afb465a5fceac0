/*
 * Relays each ValueAnimator frame to one of several animated targets, chosen by an integer
 * selector fixed at construction. The first constructor takes any Drawable.Callback together with
 * a selector. The second fixes the selector at 5 and stores a listener. onAnimationUpdate switches
 * on the selector and casts target to the type that branch expects, so the selector and the
 * target's runtime type must agree or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;

import java.util.concurrent.ThreadPoolExecutor;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int switchingField;

    /**
     * Selectors 0 to 4 reach specific branches. Any other value falls to the default branch, which
     * casts the target to ViewPropertyAnimatorUpdateListener.
     */
    public AnimatorUpdateAdapter(Drawable.Callback callback, int i) {
        this.switchingField = i;
        this.target = callback;
    }

    /**
     * The view argument is not stored. Selector 5 sends every frame through the default branch to
     * the listener's a().
     */
    public AnimatorUpdateAdapter(ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener, View view) {
        this.switchingField = 5;
        this.target = viewPropertyAnimatorUpdateListener;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.switchingField) {
            case 0:
                DefaultTimeBar.a((DefaultTimeBar) this.target, valueAnimator);
                return;
            case 1:
                int i = androidx.media3.ui.DefaultTimeBar.V;
                androidx.media3.ui.DefaultTimeBar defaultTimeBar = (androidx.media3.ui.DefaultTimeBar) this.target;
                // getClass() throws NullPointerException on a null target before any field is
                // written.
                defaultTimeBar.getClass();
                // Stores the animator's current value as a boxed Float, then invalidates with the
                // bar's a field as argument so the redraw can pick it up.
                defaultTimeBar.L = (Float) valueAnimator.getAnimatedValue();
                defaultTimeBar.invalidate(defaultTimeBar.a);
                return;
            case 2:
                DrawerLayoutUtils.a((DrawerLayout) this.target, valueAnimator);
                return;
            case 3:
                ThreadPoolExecutor executor = LottieDrawable.W;
                LottieDrawable lottieDrawable = (LottieDrawable) this.target;
                // With async updates enabled, the drawable only invalidates itself. Otherwise the
                // value of b.c() is pushed to the composition layer, and nothing happens if that
                // layer is null.
                if (lottieDrawable.R == AsyncUpdates.ENABLED) {
                    lottieDrawable.invalidateSelf();
                    return;
                }
                CompositionLayer compositionLayer = lottieDrawable.y;
                if (compositionLayer != null) {
                    compositionLayer.r(lottieDrawable.b.c());
                    return;
                }
                return;
            case 4:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) this.target, valueAnimator);
                return;
            default:
                ((ViewPropertyAnimatorUpdateListener) this.target).a();
                return;
        }
    }
}
