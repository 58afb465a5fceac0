/*
 * Stateless Provider whose kind picks the value returned on each get. Kind 0 returns an empty set,
 * kinds 1 to 4 return one of four ExecutorsRegistrar static results, and kind 5 and any other kind
 * return one of two FirebaseMessaging static results.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class ServiceProvider implements Provider {

    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.emptySet();
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            case 5:
                return FirebaseMessaging.k();
            default:
                return FirebaseMessaging.h();
        }
    }
}
