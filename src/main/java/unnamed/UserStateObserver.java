/*
 * State observer that persists user changes. When an UpdateUser event arrives it saves that
 * event's user to the stored user store, and it ignores every other event type.
 */
package unnamed;

import com.bugsnag.android.StateEvent;
import com.bugsnag.android.User;
import com.bugsnag.android.UserStore;
import com.bugsnag.android.internal.StateObserver;

public final class UserStateObserver implements StateObserver {

    public final UserStore userStore;

    public UserStateObserver(UserStore userStore) {
        this.userStore = userStore;
    }


    @Override
    public final void onStateChange(StateEvent stateEvent) {
        if (stateEvent instanceof StateEvent.UpdateUser) {
            User user = ((StateEvent.UpdateUser) stateEvent).user;
            this.userStore.save(user);
        }
    }
}
