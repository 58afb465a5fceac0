/*
 * Bridges a Graph API request callback to Utility.a, carrying the cache key and caller callback
 * chosen when the request was made.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.Utility;

public final class GraphMeCallback implements GraphRequest.Callback {
    public final Utility.GraphMeRequestWithCacheCallback callback;
    /**
     * Kept from construction so the response can be paired with this key once the request
     * finishes.
     */
    public final String cacheKey;

    public GraphMeCallback(String str, Utility.GraphMeRequestWithCacheCallback graphMeRequestWithCacheCallback) {
        this.callback = graphMeRequestWithCacheCallback;
        this.cacheKey = str;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        // Arguments go in the order callback, key, response, which differs from the constructor's
        // key, callback order.
        Utility.a(this.callback, this.cacheKey, graphResponse);
    }
}
