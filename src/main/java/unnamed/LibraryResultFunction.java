/*
 * AsyncFunction that binds a library session, a controller, a media id and library params, then on
 * apply forwards them with the incoming LibraryResult to static helper a of
 * MediaLibrarySession.Callback and returns that helper's future, so it fits a future chain whose
 * previous step yields a LibraryResult.
 */
package unnamed;

import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class LibraryResultFunction implements AsyncFunction {
   public final MediaSession.ControllerInfo controllerInfo;
   public final MediaLibraryService.MediaLibrarySession session;
   public final String mediaId;
   public final MediaLibraryService.LibraryParams params;

   public LibraryResultFunction(MediaLibraryService.MediaLibrarySession session, MediaSession.ControllerInfo controllerInfo, String mediaId, MediaLibraryService.LibraryParams params) {
      this.controllerInfo = controllerInfo;
      this.session = session;
      this.mediaId = mediaId;
      this.params = params;
   }

   public final ListenableFuture apply(Object input) {
      // Note the order: controllerInfo goes before session here, unlike the constructor. An input
      // that is not a LibraryResult throws ClassCastException, which a chaining step like the
      // inline branch of FutureCompletionTask2 turns into a failed result future.
      return MediaLibraryService.MediaLibrarySession.Callback.a(this.controllerInfo, this.session, this.mediaId, this.params, (LibraryResult)input);
   }
}
