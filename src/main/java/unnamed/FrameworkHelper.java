/*
 * Static wrappers around platform calls that reorder or fill in arguments for bindService, the
 * inspector property mapper, CoordinatorLayout attribute saving and window status bar contrast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

public abstract class FrameworkHelper {
    public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // The wrapper takes the connection before the flags, while the platform call wants intent,
        // flags, executor, then connection, so the arguments are reordered here.
        return context.bindService(intent, i, executor, serviceConnection);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        // Returns the id the mapper assigns to the boolean baselineAligned property, tied to the
        // framework attribute of the same name.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static void saveStyleableWithDefStyleRes(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // Passes 0 as the default style attribute and i as the default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, i);
    }

    public static void saveStyleableWithDefStyleAttr(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // The mirror of the method above: i goes in as the default style attribute and 0 as the
        // default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static void disableStatusBarContrast(Window window) {
        // Always passes false, so this can only disable the enforced contrast.
        window.setStatusBarContrastEnforced(false);
    }
}
