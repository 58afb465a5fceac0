/*
 * Provider that holds two untyped values and, on each get, casts them to the argument types of one
 * of three static helpers chosen by kind. The pairs are a component runtime with a component, a
 * context with a string, or a FirebaseApp with a context.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class DependencyProvider implements Provider {

    public final int kind;
    public final Object first;
    public final Object second;

    public DependencyProvider(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public final Object get() {
        // The casts happen only at get, so a kind whose expected types do not match the stored
        // values throws ClassCastException then, not at construction.
        switch (this.kind) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) this.first, (Component) this.second);
            case 1:
                return DefaultHeartBeatController.b((Context) this.first, (String) this.second);
            default:
                return FirebaseApp.b((FirebaseApp) this.first, (Context) this.second);
        }
    }
}
