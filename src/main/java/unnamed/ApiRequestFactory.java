/*
 * Static one-line helpers that call platform builder and view setters with fixed arguments, so
 * callers reach these Android APIs through one class. Each builder helper returns whatever the
 * setter returns, so calls can be chained.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.view.SurfaceView;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import com.google.android.material.search.SearchBar;

public abstract class ApiRequestFactory {
  public static void noOp() {}

  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static GetTopicsRequest.Builder withoutAdsSdkName(GetTopicsRequest.Builder builder) {
    return builder.setAdsSdkName(null);
  }

  public static GetTopicsRequest.Builder withoutObservationRecording(GetTopicsRequest.Builder builder) {
    return builder.setShouldRecordObservation(false);
  }

  /**
   * Only the horizontal offsets come from the caller; the top and bottom offsets are always 0.
   */
  public static void applyHandwritingBoundsOffsets(SearchBar searchBar, float left, float right) {
    searchBar.setHandwritingBoundsOffsets(left, 0F, right, 0F);
  }

  public static void enableHandwritingDelegate(EditText editText) {
    editText.setIsHandwritingDelegate(true);
  }

  public static DeletionRequest.Builder withDeletionMode(DeletionRequest.Builder builder) {
    return builder.setDeletionMode(0);
  }

  /**
   * Every call creates a new group under the same fixed name.
   */
  public static SurfaceSyncGroup createSurfaceSyncGroup() {
    return new SurfaceSyncGroup("exo-sync-b-334901521");
  }

  public static void configureSurfaceLifecycle(SurfaceView surfaceView) {
    surfaceView.setSurfaceLifecycle(2);
  }
}
