/*
 * Animator update listener that forwards every animation frame to one of two static helpers,
 * chosen by the kind fixed at construction. Target and argument are stored untyped and cast on
 * each frame to the types that helper takes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateListener
        implements ValueAnimator.AnimatorUpdateListener
{

    public final int kind;
    public final Object target;
    public final Object argument;

    public AnimationUpdateListener(Object target, Object argument, int n) {
        this.kind = n;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                AppBarLayout.a((AppBarLayout)this.target, (MaterialShapeDrawable)this.argument, valueAnimator);
                return;
            }
        }
        // Every kind other than 0 takes this path, so target must be an
        // ExpandCollapseAnimationHelper and argument a Rect, or the cast throws ClassCastException
        // on the first frame.
        ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper)this.target, (Rect)this.argument, valueAnimator);
    }
}
