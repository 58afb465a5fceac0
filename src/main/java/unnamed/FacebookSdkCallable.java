/*
 * Wraps the FacebookSdk.a call as a Callable so it can be handed to an executor.
 */
package unnamed;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class FacebookSdkCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return FacebookSdk.a();
    }
}
