/*
 * Static helpers that wrap Android credential-provider constructors and builder calls, so callers
 * can assemble a BeginGetCredentialRequest or BeginGetCredentialResponse through plain static
 * methods. The request-side helpers create a request builder and set the calling app info on it.
 * The response-side helpers create a response builder and add actions, authentication actions,
 * credential entries and a remote entry to it. Credential entries are built from a
 * BeginGetCredentialOption plus a Slice, and options are built from an id, a type and a Bundle.
 * The class is abstract and holds no state.
 */
package unnamed;

import android.app.slice.Slice;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CredentialEntry;
import android.service.credentials.RemoteEntry;

public abstract class CredentialApiHelper {
    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static void ignore() {
    }

    public static void addAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }

    public static BeginGetCredentialOption createBeginGetOption(Bundle bundle, String id, String type) {
        // The parameter order differs from the platform constructor: the Bundle comes first here
        // but last in BeginGetCredentialOption(id, type, bundle).
        return new BeginGetCredentialOption(id, type, bundle);
    }

    public static Action createAction(Slice slice) {
        return new Action(slice);
    }

    public static BeginGetCredentialRequest.Builder newRequestBuilder() {
        return new BeginGetCredentialRequest.Builder();
    }

    public static BeginGetCredentialResponse.Builder newResponseBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }

    public static CredentialEntry createCredentialEntry(BeginGetCredentialOption beginGetCredentialOption, Slice slice) {
        // Pairs a Slice with the option it is built for. Add the result to a response with
        // addCredentialEntry.
        return new CredentialEntry(beginGetCredentialOption, slice);
    }

    public static void setCallingAppInfo(BeginGetCredentialRequest.Builder builder, CallingAppInfo callingAppInfo) {
        builder.setCallingAppInfo(callingAppInfo);
    }

    public static void addCredentialEntry(BeginGetCredentialResponse.Builder builder, CredentialEntry credentialEntry) {
        builder.addCredentialEntry(credentialEntry);
    }

    public static void setRemoteCredentialEntry(BeginGetCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        // Unlike the add helpers, this sets a single remote entry on the builder rather than
        // appending one.
        builder.setRemoteCredentialEntry(remoteEntry);
    }

    public static void addAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAuthenticationAction(action);
    }
}
