/*
 * Completion callback for a Facebook Graph request that forwards the response, together with four
 * captured objects, to one of three static handlers picked by an integer selector. The constructor
 * stores the objects untyped and onCompleted casts them by selector. The objects must therefore be
 * supplied in the order and types the chosen handler expects.
 */
package unnamed;

import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushStatistics;
import com.facebook.appevents.SessionEventsState;
import com.facebook.login.DeviceAuthDialog;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletionCallback implements GraphRequest.Callback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int switchingField;

    /**
     * Selector 0 goes to AccessTokenManager, 1 to AppEventQueue, and any other value to
     * DeviceAuthDialog.
     */
    public CompletionCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.switchingField = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        int i = this.switchingField;
        if (i == 0) {
            // Expects an AtomicBoolean followed by three Sets. A mismatched object throws
            // ClassCastException here.
            AccessTokenManager.d((AtomicBoolean) this.first, (Set) this.second, (Set) this.third, (Set) this.fourth, graphResponse);
        } else if (i == 1) {
            AppEventQueue.a((AccessTokenAppIdPair) this.first, (GraphRequest) this.second, (SessionEventsState) this.third, (FlushStatistics) this.fourth, graphResponse);
        } else {
            DeviceAuthDialog.m((DeviceAuthDialog) this.first, (String) this.second, (Date) this.third, (Date) this.fourth, graphResponse);
        }
    }
}
