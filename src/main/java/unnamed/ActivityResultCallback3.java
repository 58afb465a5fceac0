/*
 * Routes an activity result to one of six dialog or login handlers, picked by the kind fixed at
 * construction. Each handler gets the stored owner, the stored handler object, the result code and
 * the intent.
 */
package unnamed;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextChooseDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.TournamentJoinDialog;
import com.facebook.gamingservices.TournamentShareDialog;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.share.internal.ResultProcessor;

public final class ActivityResultCallback3 implements CallbackManagerImpl.Callback {
    /**
     * Selects the branch in onActivityResult: 0 to 4 each name one target, and any other value
     * goes to TournamentShareDialog.
     */
    public final int kind;
    /**
     * Cast in onActivityResult to the dialog or LoginManager type that matches kind, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object owner;
    public final Object handler;

    public ActivityResultCallback3(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.handler = obj2;
    }

    @Override
    public final boolean onActivityResult(int i, Intent intent) {
        // For example, kind 3 casts owner to LoginManager and handler to FacebookCallback, then
        // returns whatever LoginManager.a returns.
        switch (this.kind) {
            case 0:
                return ContextChooseDialog.b((ContextChooseDialog) this.owner, (ContextChooseDialog$registerCallbackImpl$resultProcessor$1) this.handler, i, intent);
            case 1:
                return ContextCreateDialog.a((ContextCreateDialog) this.owner, (ResultProcessor) this.handler, i, intent);
            case 2:
                return ContextSwitchDialog.b((ContextSwitchDialog) this.owner, (ResultProcessor) this.handler, i, intent);
            case 3:
                return LoginManager.a((LoginManager) this.owner, (FacebookCallback) this.handler, i, intent);
            case 4:
                return TournamentJoinDialog.a((TournamentJoinDialog) this.owner, (ResultProcessor) this.handler, i, intent);
            default:
                return TournamentShareDialog.a((TournamentShareDialog) this.owner, (ResultProcessor) this.handler, i, intent);
        }
    }
}
