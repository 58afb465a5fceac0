/*
 * Backs a dynamic proxy that watches for calls named onImageAvailable. For those calls it posts a
 * DispatchRunnable of kind 25, carrying the view and the Bitmap, through the view's u field. Every
 * call returns null, whatever the method name.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Proxy handler: on "onImageAvailable", posts the Bitmap argument to the player view.
public final class PlayerViewInvocationHandler implements InvocationHandler {

    public final PlayerView playerView;

    public PlayerViewInvocationHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        int unused = PlayerView.P;
        PlayerView playerView = this.playerView;
        // Throws NullPointerException here if the view field is null, before any method name is
        // checked.
        playerView.getClass();
        if (method.getName().equals("onImageAvailable")) {
            // The second argument of the proxied call must be a Bitmap or null, otherwise the cast
            // throws.
            Bitmap artworkBitmap = (Bitmap) args[1];
            playerView.u.post(new DispatchRunnable(playerView, artworkBitmap, 25));
        }
        return null;
    }
}
