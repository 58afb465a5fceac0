package unnamed

import android.app.Activity
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.session.MediaController
import com.bribetra.video.database.models.requestModels.GoogleSignupRequestModel
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ImageListActivity
import com.bribetra.video.view.activity.LibraryActivity
import com.bribetra.video.view.activity.OnboardingActivity
import com.bribetra.video.view.activity.authFlow.MyAccountActivity
import com.bribetra.video.viewModel.AuthenticationViewModel
import com.facebook.FacebookException
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.FeatureManager
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.remote.Datastore
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent

/** Shared callback implementation; [kind] selects which target handles the call. */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(val target: Any, val kind: Int) :
    Deferred.DeferredHandler<Any>,
    AccessibilityViewCommand,
    DaemonRequest.Callback,
    Continuation<Any, Any>,
    AudioCapabilitiesReceiver.Listener,
    RequirementsWatcher.Listener,
    Transformer<Any, Any>,
    ListenerSet.Event<Any>,
    FeatureManager.Callback,
    BinarySearchSeeker.SeekTimestampConverter,
    androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter,
    ActivityResultCallback<Any>,
    Supplier<Any?>,
    LoginClient.OnCompletedListener,
    CanvasCompat.CanvasOperation,
    Consumer<Any>,
    ImageRequest.Callback {

    /**
     * Each method switches only on the kinds it lists; any other kind reaches the else target, so
     * pairing a method with the wrong kind throws ClassCastException.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            0 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            1 -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
            6 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> FirebaseAuthCredentialsProvider.b(target as FirebaseAuthCredentialsProvider, provider)
        }
    }

    /**
     * Kind 17 targets the exoplayer2 metadata; every other kind targets the media3 one.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return when (kind) {
            17 -> (target as FlacStreamMetadata).getSampleNumber(timeUs)
            else -> {
                val metadata = target as androidx.media3.extractor.FlacStreamMetadata
                // Multiplies before dividing to keep sub-second precision. Example: timeUs
                // 2,000,000 with e 44100 gives 88200 before the call with 0 and j - 1.
                Util.k(timeUs * metadata.e / 1000000, 0, metadata.j - 1)
            }
        }
    }

    /**
     * Kind 7 goes to Datastore; any other kind goes to FirebaseFirestore.
     */
    override fun then(task: Task<Any>): Any? {
        return when (kind) {
            7 -> Datastore.a(target as Datastore, task)
            else -> FirebaseFirestore.b(target as FirebaseFirestore, task)
        }
    }

    /**
     * Ignores kind; target must always be a BottomSheetDragHandleView.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, view, arguments)
    }

    override fun get(): Any? {
        return when (kind) {
            20 -> IndexBackfiller.a(target as IndexBackfiller)
            else -> LocalStore.k(target as LocalStore)
        }
    }

    /**
     * Ignores kind; value must be a MediaController.Listener.
     */
    override fun accept(value: Any) {
        MediaController.b(target as MediaController, value as MediaController.Listener)
    }

    /**
     * Ignores kind; value must be a SessionEvent.
     */
    override fun apply(value: Any): Any = EventGDTLogger.a(target as EventGDTLogger, value as SessionEvent)

    override fun onActivityResult(result: Any) {
        val res = result as ActivityResult
        when (kind) {
            19 -> {
                val activity = target as ImageListActivity
                // Saves only when the picker returned OK, a URI and a selected slot; otherwise
                // nothing happens and no progress is shown.
                if (res.resultCode == Activity.RESULT_OK) {
                    val data = res.data?.data
                    if (data != null) {
                        val position = activity.imageListAdapter.selectedPosition
                        // -1 means no slot is selected.
                        if (position != -1) {
                            activity.getBinding().progressLayout.visibility = View.VISIBLE
                            Utils.showProgressDialog(activity)
                            // Throws if videoId is null; a null videoImages or audioTextTime is
                            // passed on as the text "null".
                            activity.getViewModel().saveImageFromGalleryToCache(
                                data.toString(),
                                activity.videoImages?.audioUrl,
                                Utils.convertJsonToTextImageArray(activity.videoImages?.audioTextTime.toString()),
                                activity.videoId!!,
                                activity.videoImages?.storyPrompt,
                                position
                            )
                        }
                    }
                }
            }
            21 -> {
                val activity = target as LibraryActivity
                // Finishes only when the opened screen returned OK and set isFromLibraryScreen.
                if (res.resultCode == Activity.RESULT_OK && res.data?.getBooleanExtra("isFromLibraryScreen", false) == true) {
                    activity.finish()
                }
            }
            26 -> {
                val activity = target as MyAccountActivity
                // getResult throws ApiException when sign-in failed; the catch only logs, so no
                // progress dialog appears.
                val task = GoogleSignIn.getSignedInAccountFromIntent(res.data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    // A null account does nothing.
                    if (account != null) {
                        val signupRequestModel = GoogleSignupRequestModel(
                            firstName = account.givenName,
                            lastName = account.familyName,
                            email = account.email,
                            googleId = account.id
                        )
                        Utils.showProgressDialog(activity)
                        (activity.authViewModel.value as AuthenticationViewModel).loginGoogleUser(signupRequestModel)
                    }
                } catch (e: Exception) {
                    StringUtils.debugLog("signInResult:failed code=", e.message)
                }
            }
            else -> {
                val activity = target as OnboardingActivity
                // Only a cancelled result closes onboarding; other result codes are ignored.
                when (res.resultCode) {
                    Activity.RESULT_CANCELED -> activity.finish()
                }
            }
        }
    }

    /**
     * Kind 24 draws through MaskableFrameLayout; every other kind through NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            24 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    /**
     * Here target holds the payload and value the listener. Kind 11 sends cues, 12 metadata, and
     * any other kind a video size.
     */
    override fun invoke(value: Any) {
        val listener = value as Player.Listener
        when (kind) {
            11 -> listener.onCues(target as CueGroup)
            12 -> listener.onMetadata(target as Metadata)
            else -> listener.onVideoSizeChanged(target as VideoSize)
        }
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        DownloadManager.b(target as DownloadManager, requirementsWatcher, notMetRequirements)
    }

    override fun onAudioCapabilitiesChanged(value: AudioCapabilities) {
        val sink = target as DefaultAudioSink
        // myLooper() is null on a thread without a Looper; the message then shows "null".
        val looper = Looper.myLooper()
        val playbackLooper = sink.i0
        // Capability changes must arrive on the playback thread
        if (playbackLooper != looper) {
            val playbackThreadName = playbackLooper?.thread?.name ?: "null"
            val currentThreadName = looper?.thread?.name ?: "null"
            throw IllegalStateException("Current looper ($currentThreadName) is not the playback looper ($playbackThreadName)")
        }
        // An equal value is ignored, so the listener is notified only on a real change; when
        // sink.s is null only the stored value updates.
        if (!value.equals(sink.x)) {
            sink.x = value
            sink.s?.onAudioCapabilitiesChanged()
        }
    }

    override fun onCompleted(result: Boolean) {
        // For this callback target must be a String.
        FacebookException.a(target as String, result)
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.h(target as LoginFragment, result)
    }

    override fun onCompleted(result: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, result)
    }

    override fun onCompleted(result: GraphResponse?) {
        // Kind 3 goes to the choose dialog, 4 to the create dialog, and any other kind to the
        // switch dialog.
        when (kind) {
            3 -> ContextChooseDialog.a(target as ContextChooseDialog, result)
            4 -> ContextCreateDialog.b(target as ContextCreateDialog, result)
            else -> ContextSwitchDialog.a(target as ContextSwitchDialog, result)
        }
    }
}
