/*
 * Collects small static Android calls that use the typed overloads: package-manager flag objects,
 * back-callback registration, and class-checked Parcelable reads from intents and bundles. No
 * helper keeps state.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatHelpers {

    /**
     * GET_META_DATA makes the returned ApplicationInfo include manifest meta-data entries.
     */
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    /**
     * Zero asks for no optional PackageInfo fields.
     */
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Plain cast, so an argument that does not implement OnBackInvokedCallback throws
     * ClassCastException.
     */
    public static OnBackInvokedCallback asBackCallback(Object dispatcher) {
        return (OnBackInvokedCallback) dispatcher;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback backCallback) {
        // This callback is dispatched before default-priority ones.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback);
    }

    /**
     * The typed read returns null when the extra is absent or is not a Messenger, and the Bundle
     * reads below behave the same for their classes.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getProfilePictureUri(Bundle data) {
        return data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static Object getDialogIntent(Bundle result) {
        return result.getParcelable("dialog.intent", PendingIntent.class);
    }
}
