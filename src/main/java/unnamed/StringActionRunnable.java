/*
 * Defers handing a string to one of two Facebook SDK static methods until the runnable is run.
 */
package unnamed;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.codeless.CodelessManager;

// Runnable that passes a String to a static method, selected by kind.
public final class StringActionRunnable implements Runnable {

    private static final int KIND_ANALYTICS_USER_ID = 0;

    public final int kind;
    public final String text;

    public StringActionRunnable(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        // Only kind 0 reaches AnalyticsUserIDStore.b; any other value, negative included, goes to
        // CodelessManager.a.
        switch (kind) {
            case KIND_ANALYTICS_USER_ID:
                AnalyticsUserIDStore.b(text);
                break;
            default:
                CodelessManager.a(text);
                break;
        }
    }
}
