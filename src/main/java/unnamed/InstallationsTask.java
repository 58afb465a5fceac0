/*
 * A Runnable that passes a FirebaseInstallations instance and a boolean flag to the static c when
 * kind is 0, and to the static b for any other kind.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {
    public final int kind;
    public final boolean flag;
    public final FirebaseInstallations installations;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            default:
                FirebaseInstallations.b(this.installations, this.flag);
                return;
        }
    }

    /**
     * The boolean is stored as given and handed unchanged to whichever method the kind selects.
     */
    public InstallationsTask(FirebaseInstallations firebaseInstallations, boolean z, int i) {
        this.kind = i;
        this.installations = firebaseInstallations;
        this.flag = z;
    }
}
