/*
 * Static helpers that wrap Android platform calls in three areas: building android.net.http
 * UrlRequests, creating custom-audience builders, and constructing credential exceptions from a
 * type and a message. Each UrlRequest helper applies one setting to a builder it is given, such as
 * the HTTP method, a header, an upload provider with its executor, or permission to use a direct
 * executor. A caller therefore applies several of these helpers to the same builder before
 * building the request. The class is abstract and keeps no state.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class NetworkApiHelper {
    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static void ignore() {
    }

    public static void setHttpMethod(UrlRequest.Builder builder, String str) {
        builder.setHttpMethod(str);
    }

    public static void createLeaveAudienceRequestBuilder() {
        new LeaveCustomAudienceRequest.Builder();
    }

    public static void createJoinAudienceRequestBuilder() {
        new JoinCustomAudienceRequest.Builder();
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static ClearCredentialStateException createClearCredentialStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static CreateCredentialException createCreateCredentialException(String type, String message) {
        return new CreateCredentialException(type, message);
    }

    public static GetCredentialException createGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }

    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        // This helper returns the builder that the platform call returns, so it can be used
        // inline, while the other builder helpers return void.
        return builder.setDirectExecutorAllowed(true);
    }

    public static void completeUploadRead(UploadDataSink uploadDataSink) {
        // Passing false tells the sink that this read was not the final chunk of the upload.
        uploadDataSink.onReadSucceeded(false);
    }

    public static void attachUploadProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        // The executor runs the provider's callbacks, and the platform method requires both to be
        // supplied together.
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String str) {
        // The value is written as given, so it must already be in Range header syntax, for example
        // bytes=0-499.
        builder.addHeader("Range", str);
    }

    public static void addHeader(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    public static void addUserAgentHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("User-Agent", str);
    }
}
