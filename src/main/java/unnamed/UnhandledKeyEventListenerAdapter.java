package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View.OnUnhandledKeyEventListener: delegates to adapter.onUnhandledKeyEvent(view, event).
 */
public final class UnhandledKeyEventListenerAdapter implements View.OnUnhandledKeyEventListener {

    public final ViewCompat.OnUnhandledKeyEventListenerCompat adapter;

    public UnhandledKeyEventListenerAdapter(ViewCompat.OnUnhandledKeyEventListenerCompat adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        // The view and event are passed on to the adapter, and true
        // marks the event as consumed.
        return adapter.onUnhandledKeyEvent(view, event);
    }
}
