/*
 * Supplies an OnReceiveContentViewBehavior that handles nothing itself: it returns the same
 * ContentInfoCompat it receives as the remaining content.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * OnReceiveContentViewBehavior: returns contentInfo unchanged.
 */
public final class PassThroughContentReceiver implements OnReceiveContentViewBehavior {

    @Override
    public ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfo) {
        return contentInfo;
    }
}
