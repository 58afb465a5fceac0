/*
 * Runs one of two actions on a PlayerControlView when executed, for example after being posted to
 * a handler.
 */
package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlViewRunnable implements Runnable {

    public final int kind;
    public final PlayerControlView view;

    @Override
    public void run() {
        // Kind 0 calls PlayerControlView.a with the view; any other kind hides it.
        switch (kind) {
            case 0:
                PlayerControlView.a(view);
                break;
            default:
                view.hide();
                break;
        }
    }

    public PlayerControlViewRunnable(PlayerControlView view, int kind) {
        this.kind = kind;
        this.view = view;
    }
}
