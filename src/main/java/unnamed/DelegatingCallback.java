/*
 * Adapts one stored target and int value to five unrelated callback interfaces: accessibility
 * commands, Tasks continuations, Firestore suppliers, ExoPlayer listener events and
 * track-selection dialog results. Each interface method casts target to the class it expects and
 * forwards target, value and its own arguments to a static helper on that class. An instance must
 * therefore be used only through the interface that matches the target's real type, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;

import java.util.Map;

public final class DelegatingCallback implements Continuation, Supplier, AccessibilityViewCommand, ListenerSet.Event,
        TrackSelectionDialogBuilder.DialogCallback {
    public final Object target;
    public final int value;
    /**
     * Only invoke reads type; every other callback ignores it.
     */
    public final int type;

    public DelegatingCallback(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return SideSheetBehavior.a((SideSheetBehavior) this.target, this.value, view, commandArguments);
    }

    @Override
    public Object then(Task task) {
        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.target, this.value, task);
    }

    @Override
    public void invoke(Object listener) {
        // Type 3 treats target as a MediaItem and calls helper f; any other type treats it as a
        // SimpleBasePlayer.State and calls helper b.
        switch (this.type) {
            case 3:
                SimpleBasePlayer.f((MediaItem) this.target, this.value, (Player.Listener) listener);
                return;
            default:
                SimpleBasePlayer.b((SimpleBasePlayer.State) this.target, this.value, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public void onTracksSelected(boolean z, Map map) {
        TrackSelectionDialogBuilder.a((Player) this.target, this.value, z, map);
    }

    @Override
    public Object get() {
        return LocalStore.a((LocalStore) this.target, this.value);
    }
}
