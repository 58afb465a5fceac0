// Stand-in for Android-SpinKit's ThreeBounce style (com.github.ybq:Android-SpinKit, not served): a
// solid grey bar with round ends across the middle of its bounds.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width() / 6f, bounds.height() / 2f);
        canvas.drawRoundRect(new RectF(bounds.left, bounds.exactCenterY() - radius, bounds.right,
                bounds.exactCenterY() + radius), radius, radius, paint);
    }
}
