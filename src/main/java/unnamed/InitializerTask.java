/*
 * Runnable whose kind, fixed at construction, selects one of twenty-one no-argument actions. Most
 * kinds call a single static method on an app-events, instrumentation or scheduling class, and
 * kind 17 does nothing. Kind 11 and every unlisted kind, negatives included, dismiss a progress
 * dialog through Utils. Instances share no state, and each run repeats its one call.
 */
package unnamed;

import com.bribetra.video.utils.Utils;
import com.bribetra.video.view.activity.LibraryActivity;
import com.bribetra.video.view.activity.authFlow.VerifyEmailActivity;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.NativeProtocol;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class InitializerTask implements Runnable {

    public final int kind;

    public InitializerTask(int kind) {
        this.kind = kind;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        // Several adjacent kinds target the same class through different static members: 4 and 5
        // AppEventQueue, 7 and 8 the in-app purchase tracker class, 9 and 10
        // InAppPurchaseAutoLogger, and 13 to 15 ModelManager. So neighbouring kinds are not
        // interchangeable.
        switch (this.kind) {
            case 0:
                ANRDetector.a();
                return;
            case 1:
                ActivityLifecycleTracker.c();
                return;
            case 2:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 3:
                AnalyticsUserIDStore.a();
                return;
            case 4:
                AppEventQueue.f();
                return;
            case 5:
                AppEventQueue.e();
                return;
            case 6:
                AppEventsLoggerImpl.Companion.b();
                return;
            case 7:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 8:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 9:
                InAppPurchaseAutoLogger.b();
                return;
            case 10:
                InAppPurchaseAutoLogger.a();
                return;
            case 11:
                {
                    int status = LibraryActivity.status;
                    Utils utils = Utils.INSTANCE;
                    Utils.dismissProgressDialog();
                    return;
                }
            case 12:
                MetadataIndexer.a();
                return;
            case 13:
                ModelManager.c();
                return;
            case 14:
                ModelManager.b();
                return;
            case 15:
                ModelManager.a();
                return;
            case 16:
                NativeProtocol.a();
                return;
            case 17:
                // Kind 17 returns at once with no call, so a task of that kind has no effect when
                // run.
                return;
            case 18:
                SuggestedEventsManager.a();
                return;
            case 19:
                UserDataStore.c();
                return;
            // Any kind not listed lands here. Like kind 11 it dismisses the progress dialog,
            // differing only in reading VerifyEmailActivity's status rather than
            // LibraryActivity's.
            default:
                {
                    int status = VerifyEmailActivity.status;
                    Utils utils = Utils.INSTANCE;
                    Utils.dismissProgressDialog();
                    return;
                }
        }
    }
}
