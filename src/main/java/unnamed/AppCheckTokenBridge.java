/*
 * Routes two callback kinds into one FirebaseAppCheckTokenProvider: App Check token-change
 * notifications and the Deferred handler that receives the dependency's Provider. Each callback
 * forwards the stored provider plus its own argument to a static method on the provider class.
 */
package unnamed;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AppCheckTokenBridge implements AppCheckTokenListener, Deferred.DeferredHandler {
    public final FirebaseAppCheckTokenProvider provider;

    public AppCheckTokenBridge(FirebaseAppCheckTokenProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAppCheckTokenChanged(AppCheckTokenResult token) {
        FirebaseAppCheckTokenProvider.b(this.provider, token);
    }

    @Override
    public void handle(Provider deps) {
        FirebaseAppCheckTokenProvider.a(this.provider, deps);
    }
}
