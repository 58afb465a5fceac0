/*
 * Static helpers for building a measurement DeletionRequest. One creates a fresh builder, and the
 * rest each set one field on a given builder and return it for chaining.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequestFactory {
  public static DeletionRequest.Builder newDeletionRequestBuilder() {
    return new DeletionRequest.Builder();
  }

  /**
   * The match behavior is always 0; a caller needing another value must call setMatchBehavior
   * itself.
   */
  public static DeletionRequest.Builder withDeletionMatchBehavior(DeletionRequest.Builder builder) {
    return builder.setMatchBehavior(0);
  }

  public static void noOp() {}

  public static DeletionRequest.Builder withoutStart(DeletionRequest.Builder builder) {
    return builder.setStart(null);
  }

  public static DeletionRequest.Builder withoutEnd(DeletionRequest.Builder builder) {
    return builder.setEnd(null);
  }

  public static DeletionRequest.Builder withoutOriginUris(DeletionRequest.Builder builder) {
    return builder.setOriginUris(null);
  }

  public static DeletionRequest.Builder withoutDomainUris(DeletionRequest.Builder builder) {
    return builder.setDomainUris(null);
  }
}
