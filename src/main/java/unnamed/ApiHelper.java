/*
 * Static wrappers that each make a single platform call on the object passed in.
 */
package unnamed;

import android.app.job.JobInfo;
import android.os.OutcomeReceiver;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public abstract class ApiHelper {
    public static OutcomeReceiver asOutcomeReceiver(Object obj) {
        // Throws ClassCastException unless obj is an OutcomeReceiver.
        return (OutcomeReceiver) obj;
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // Always passes true, so this can only turn expedited mode on.
        builder.setExpedited(true);
    }
}
