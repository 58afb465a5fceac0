package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.QueryInterceptorDatabase
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import com.bugsnag.android.Bugsnag
import com.bribetra.video.R
import com.bribetra.video.databinding.VideoProcessingViewBinding
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.ScriptEditorActivity
import com.bribetra.video.view.video.EditVideoActivity
import com.example.example.EffectItems
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.EnhancedIntentService
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Semaphore

/**
 * One Runnable for many deferred calls. kind picks the branch, and target, first and second are
 * cast to that branch's types, so a mismatched set throws ClassCastException only when run, not
 * when built.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        // Kinds 0 to 22 have their own branches. Any other value, including negatives, falls to
        // the last branch.
        when (kind) {
            0 -> {
                AsyncEventListener.a(target as AsyncEventListener<Any?>, first, second as FirebaseFirestoreException?)
            }
            1 -> {
                AsyncQueue.b(target as Runnable, first as Array<Throwable>, second as Semaphore)
            }
            2 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                // The !! throws if the dispatcher has no listener when the task runs.
                dispatcher.listener!!.onAudioInputFormatChanged(first as Format, second as DecoderReuseEvaluation?)
            }
            3 -> {
                // Same call shape as kind 2, but on the com.google.android.exoplayer2 types
                // instead of androidx.media3.
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.d(
                    target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher,
                    first as com.google.android.exoplayer2.Format,
                    second as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation?
                )
            }
            4 -> {
                CustomTabLoginMethodHandler.a(
                    target as CustomTabLoginMethodHandler,
                    first as LoginClient.Request, second as Bundle?
                )
            }
            5 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                // windowIndex and mediaPeriodId are read when the task runs, so they reflect the
                // dispatcher at that time.
                val windowIndex = dispatcher.windowIndex
                val mediaPeriodId = dispatcher.mediaPeriodId
                (first as DrmSessionEventListener).onDrmSessionManagerError(windowIndex, mediaPeriodId, second as Exception)
            }
            6 -> {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e(
                    target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher,
                    first as com.google.android.exoplayer2.drm.DrmSessionEventListener,
                    second as Exception
                )
            }
            7 -> {
                val binding = target as VideoProcessingViewBinding
                val text = first as String
                val activity = second as EditVideoActivity
                binding.animationView.c()
                val animationRes: Int
                // text is matched against strings from the activity's resources, so it only
                // matches if it came from the same resources and locale. Unmatched text gets
                // productrelease.
                if (text == activity.resources.getString(R.string.writing_a_story)) {
                    animationRes = R.raw.copywriting
                } else if (text == activity.resources.getString(R.string.progress_mes_image_genrent)) {
                    animationRes = R.raw.influencer
                } else if (text == activity.resources.getString(R.string.creating_a_voiceover)) {
                    animationRes = R.raw.mobilemarketing
                } else if (text == activity.resources.getString(R.string.finalizing)) {
                    // Note: final value for finalizing is the same as last else clause
                    animationRes = R.raw.productrelease
                } else {
                    // Default raw.productrelease
                    animationRes = R.raw.productrelease
                }

                // The new animation and text are set between animationView.c() and
                // animationView.e().
                binding.animationView.setAnimation(animationRes)
                binding.progressText.setText(text)
                binding.animationView.e()
            }
            8 -> {
                val effectName = target as String?
                val activity = first as EffectEditActivity
                val effectData = second as EffectItems
                // Only the exact name "none" skips applying; a null name still applies previewUrl.
                // The adapter list is refreshed either way.
                if (effectName != "none") {
                    activity.applyEffect(effectData.previewUrl.toString())
                }

                activity.animSeekbarAdapter.itemList = activity.effectList
                activity.animSeekbarAdapter.notifyDataSetChanged()
            }
            9 -> {
                EnhancedIntentService.a(
                    target as EnhancedIntentService,
                    first as Intent,
                    second as TaskCompletionSource<*>
                )
            }
            10 -> {
                FirestoreClient.c(
                    target as FirestoreClient,
                    first as BundleReader,
                    second as LoadBundleTask
                )
            }
            11 -> {
                FirestoreClient.e(
                    target as FirestoreClient,
                    first as List<*>,
                    second as TaskCompletionSource<*>
                )
            }
            12 -> {
                FirestoreClient.i(
                    target as FirestoreClient,
                    first as String,
                    second as TaskCompletionSource<*>
                )
            }
            13 -> {
                val text = target as String
                val activity = second as HomeScreenActivity
                // Empty text changes nothing. Otherwise, when first differs from the 30 sec label,
                // with null counting as different, both the shown duration and
                // "selected_durations" are reset to that label.
                if (text.length > 0) {
                    val thirtySeconds = activity.getString(R.string._30_sec)
                    if ((first as String?) != thirtySeconds) {
                        activity.getBinding().durationText
                            .setText(activity.getString(R.string._30_sec))
                        activity.videoAiPreferences.putString(
                            "selected_durations", activity.getString(
                                R.string._30_sec
                            )
                        )
                    }
                }
            }
            14 -> {
                val dispatcher = target as MediaSourceEventListener.EventDispatcher
                val windowIndex = dispatcher.windowIndex
                val mediaPeriodId = dispatcher.mediaPeriodId
                (first as MediaSourceEventListener).C(windowIndex, mediaPeriodId, second as MediaLoadData)
            }
            15 -> {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.e(
                    target as com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher,
                    first as com.google.android.exoplayer2.source.MediaSourceEventListener,
                    second as com.google.android.exoplayer2.source.MediaLoadData
                )
            }
            16 -> {
                NativeAppLoginMethodHandler.a(
                    target as NativeAppLoginMethodHandler,
                    first as LoginClient.Request,
                    second as Bundle?
                )
            }
            17 -> {
                val processor = target as Processor
                val future = first as ListenableFuture<*>
                val workerWrapper = second as WorkerWrapper
                var needsReschedule: Boolean
                try {
                    // get() blocks until the future completes. An interrupted wait or a failed
                    // future counts as needing reschedule.
                    needsReschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    needsReschedule = true
                } catch (e: ExecutionException) {
                    needsReschedule = true
                }

                // The lookup, the log line and all listener callbacks run while holding
                // processor.mLock, so listeners are called with that lock held.
                synchronized(processor.mLock) {
                    val workGenerationalId = workerWrapper.c.generationalId()
                    val workSpecId = workGenerationalId.workSpecId
                    // processor.c runs only when processor.d returns this very wrapper, compared
                    // by reference rather than equality.
                    if (processor.d(workSpecId) === workerWrapper) {
                        processor.c(workSpecId)
                    }
                    Logger.get().a(
                        Processor.TAG,
                        processor.javaClass.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule
                    )
                    // Every outer listener gets the same generational id and reschedule flag.
                    for (listener in processor.mOuterListeners) {
                        listener.onExecuted(workGenerationalId, needsReschedule)
                    }
                }
            }
            18 -> {
                (target as QueryInterceptorDatabase).c.a()
            }
            19 -> {
                val text = target as String
                val activity = first as ScriptEditorActivity
                val list = second as List<Int>
                // The text is sent to Bugsnag before the progress dialog shows and the image
                // prompt request starts for list.
                Bugsnag.b("Script Editor matched similarity and start generate image....text :- " + text)
                Utils.showProgressDialog(activity)
                activity.videoProcessingViewModel.getImagePromptFromSentence(list, activity.scriptData, activity.getScriptOptions())
            }
            20 -> {
                ServerSideAdInsertionMediaSource.a(
                    target as ServerSideAdInsertionMediaSource,
                    first as ImmutableMap<*, *>,
                    second as Timeline
                )
            }
            21 -> {
                // CancellationToken is nullable here. The TaskCompletionSource and Callable are
                // the Bolts types, not the Play Services ones used by kinds 9, 11 and 12.
                Task.d(
                    target as CancellationToken?,
                    first as com.facebook.bolts.TaskCompletionSource<Any?>,
                    second as Callable<Any?>
                )
            }
            22 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                dispatcher.listener!!.onVideoInputFormatChanged(first as Format, second as DecoderReuseEvaluation?)
            }
            else -> {
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.i(
                    target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher,
                    first as com.google.android.exoplayer2.Format,
                    second as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation?
                )
            }
        }
    }
}
