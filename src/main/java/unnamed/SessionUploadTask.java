/*
 * Bundles captured values for three callback roles, each paired with one constructor: a
 * Crashlytics deferred handler, an upload critical section run under a synchronization guard, and
 * a success listener for database connection tasks. The untyped first, second and third fields,
 * plus longValue, are cast according to the method that runs. An instance must be used only
 * through the interface that matches its constructor, or a cast throws ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class SessionUploadTask implements Deferred.DeferredHandler, OnSuccessListener, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Two strings and the session data, stored for handle, which forwards them with the provider
     * it receives.
     */
    public SessionUploadTask(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.first = str;
        this.second = str2;
        this.longValue = j;
        this.third = staticSessionData;
    }

    /**
     * Declared between constructors but final, so each of the three constructors assigns it
     * exactly once.
     */
    public final long longValue;

    /**
     * For execute: the uploader, an iterable and the transport context, with the long passed as
     * the last argument.
     */
    public SessionUploadTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.first = uploader;
        this.second = iterable;
        this.third = transportContext;
        this.longValue = j;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        return Uploader.b((Uploader) this.first, (Iterable) this.second, (TransportContext) this.third, this.longValue);
    }

    /**
     * Here the long is the second parameter but is still stored in longValue. second and third
     * hold the two tasks that onSuccess forwards.
     */
    public SessionUploadTask(PersistentConnectionImpl persistentConnectionImpl, long j, Task task, Task task2) {
        this.first = persistentConnectionImpl;
        this.longValue = j;
        this.second = task;
        this.third = task2;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((String) this.first, (String) this.second, this.longValue, (StaticSessionData) this.third, provider);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The success value is cast to Void, so the task must complete with null; any other result
        // throws ClassCastException.
        PersistentConnectionImpl.b((PersistentConnectionImpl) this.first, this.longValue, (Task) this.second, (Task) this.third, (Void) obj);
    }
}
