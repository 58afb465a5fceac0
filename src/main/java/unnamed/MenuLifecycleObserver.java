/*
 * Keeps a menu provider registered with a MenuHostHelper according to lifecycle events. Each event
 * is compared with two events derived from the stored state through Lifecycle.Event.Companion.c
 * and a. A match on the first adds the provider to the helper's list, and a match on the second
 * removes it; either change is followed by running the helper's stored runnable. ON_DESTROY
 * instead hands the provider to the helper's c.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuLifecycleObserver implements LifecycleEventObserver {
    public final MenuProvider menuProvider;
    public final MenuHostHelper menuHostHelper;
    public final Lifecycle.State state;

    public MenuLifecycleObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.menuHostHelper = menuHostHelper;
        this.state = state;
        this.menuProvider = menuProvider;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void c(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event event2;
        MenuHostHelper menuHostHelper = this.menuHostHelper;
        // getClass() throws NullPointerException if the helper is null, before any list is
        // touched.
        menuHostHelper.getClass();
        event2 = Lifecycle.Event.Companion.c(this.state);
        Runnable runnable = menuHostHelper.a;
        CopyOnWriteArrayList copyOnWriteArrayList = menuHostHelper.b;
        MenuProvider menuProvider = this.menuProvider;
        // Tests run in order: the c-derived event first, then ON_DESTROY, then the a-derived
        // event. If an event matches more than one of these, the earlier test's branch is the one
        // taken.
        if (event == event2) {
            copyOnWriteArrayList.add(menuProvider);
            runnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            menuHostHelper.c(menuProvider);
        } else {
            Lifecycle.Event event3 = Lifecycle.Event.Companion.a(this.state);
            if (event == event3) {
                copyOnWriteArrayList.remove(menuProvider);
                runnable.run();
            }
        }
    }
}
