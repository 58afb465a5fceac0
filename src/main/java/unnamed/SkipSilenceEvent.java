/*
 * Event that tells a player listener the skip silence setting has changed, carrying the new value.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SkipSilenceEvent implements ListenerSet.Event {
    public final boolean skipSilence;

    /**
     * Stores the flag so invoke can pass the same value to each listener it reaches.
     */
    public SkipSilenceEvent(boolean skipSilence) {
        this.skipSilence = skipSilence;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onSkipSilenceEnabledChanged(this.skipSilence);
    }
}
