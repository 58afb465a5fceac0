/*
 * Turns a SimpleBasePlayer.State into ExoPlayer listener notifications. Each instance holds one
 * state and a type. When the ListenerSet delivers the event to a listener, the type picks which of
 * twenty-five static SimpleBasePlayer helpers receives the state and that listener. Pairing the
 * same state with different types reaches different helpers.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StateEventDispatch implements ListenerSet.Event {
    public final int type;
    /**
     * Only the reference is stored; it reaches the helper at delivery time, not at construction.
     */
    public final SimpleBasePlayer.State state;

    public StateEventDispatch(SimpleBasePlayer.State state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        // Types 0 to 23 each map to one helper. Any other value, for example 24, 30 or -1, reaches
        // helper K, so an out-of-range type still calls a helper instead of failing.
        switch (this.type) {
            case 0:
                // The cast needs the ListenerSet to hold Player.Listener objects; any other
                // listener type throws ClassCastException at this point.
                SimpleBasePlayer.p(this.state, (Player.Listener) listener);
                return;
            case 1:
                SimpleBasePlayer.v(this.state, (Player.Listener) listener);
                return;
            case 2:
                SimpleBasePlayer.F(this.state, (Player.Listener) listener);
                return;
            case 3:
                SimpleBasePlayer.Y(this.state, (Player.Listener) listener);
                return;
            case 4:
                SimpleBasePlayer.w(this.state, (Player.Listener) listener);
                return;
            case 5:
                SimpleBasePlayer.I(this.state, (Player.Listener) listener);
                return;
            case 6:
                SimpleBasePlayer.Q(this.state, (Player.Listener) listener);
                return;
            case 7:
                SimpleBasePlayer.k0(this.state, (Player.Listener) listener);
                return;
            case 8:
                SimpleBasePlayer.D(this.state, (Player.Listener) listener);
                return;
            case 9:
                SimpleBasePlayer.T(this.state, (Player.Listener) listener);
                return;
            case 10:
                SimpleBasePlayer.r(this.state, (Player.Listener) listener);
                return;
            case 11:
                SimpleBasePlayer.k(this.state, (Player.Listener) listener);
                return;
            case 12:
                SimpleBasePlayer.a(this.state, (Player.Listener) listener);
                return;
            case 13:
                SimpleBasePlayer.U(this.state, (Player.Listener) listener);
                return;
            case 14:
                SimpleBasePlayer.s(this.state, (Player.Listener) listener);
                return;
            case 15:
                SimpleBasePlayer.d0(this.state, (Player.Listener) listener);
                return;
            case 16:
                SimpleBasePlayer.y(this.state, (Player.Listener) listener);
                return;
            case 17:
                SimpleBasePlayer.g(this.state, (Player.Listener) listener);
                return;
            case 18:
                SimpleBasePlayer.E(this.state, (Player.Listener) listener);
                return;
            case 19:
                SimpleBasePlayer.o(this.state, (Player.Listener) listener);
                return;
            case 20:
                SimpleBasePlayer.e0(this.state, (Player.Listener) listener);
                return;
            case 21:
                SimpleBasePlayer.l(this.state, (Player.Listener) listener);
                return;
            case 22:
                SimpleBasePlayer.Z(this.state, (Player.Listener) listener);
                return;
            case 23:
                SimpleBasePlayer.N(this.state, (Player.Listener) listener);
                return;
            default:
                SimpleBasePlayer.K(this.state, (Player.Listener) listener);
                return;
        }
    }
}
