// Stand-in for the push registration that Google Play services does on a device (the firebase-iid
// instance ID service), which is not here: FirebaseMessaging asks it for the push token through
// firebase-iid-interop's FirebaseInstanceIdInternal, a Firebase component that Registrar declares
// (listed in the manifest's ComponentDiscoveryService). The token is made once per install and
// kept in the app's settings; deleting it makes a new one, and FirebaseMessaging hears of each new
// token.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class StandInInstanceId implements FirebaseInstanceIdInternal {

    private final SharedPreferences store;
    private final List<NewTokenListener> listeners = new ArrayList<>();

    StandInInstanceId(Context context) {
        store = context.getSharedPreferences("standin_instance_id", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String getId() {
        String id = store.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.edit().putString("id", id).apply();
        }
        return id;
    }

    @Override
    public String getToken() {
        String token;
        synchronized (this) {
            token = store.getString("token", null);
            if (token != null) return token;
            token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).apply();
        }
        for (NewTokenListener listener : listeners) listener.onNewToken(token);
        return token;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        store.edit().remove("token").apply();
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }

    /** Declares the stand-in to Firebase as the app's FirebaseInstanceIdInternal. */
    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                    .add(Dependency.required(Context.class))
                    .factory(container -> new StandInInstanceId(container.get(Context.class)))
                    .build());
        }
    }
}
