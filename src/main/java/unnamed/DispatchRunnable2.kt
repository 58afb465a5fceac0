package unnamed

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.LongSparseArray
import android.view.Surface
import android.view.View

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.util.Util
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import com.bribetra.video.view.activity.ViewAllStylesActivity
import com.bribetra.video.view.videoTrimmer.view.TimeLineView
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.util.concurrent.ListenableFuture

import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture

// Runs one of several deferred actions on target/payload, selected by type.
class DispatchRunnable2(
    val target: Any,
    val payload: Any,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            1 -> SimpleBasePlayer.n(
                target as SimpleBasePlayer,
                payload as ListenableFuture<*>
            )
            2 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, payload as SurfaceTexture)
            3 -> {
                val targetView = target as androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
                val oldSurfaceTexture = targetView.g
                val oldSurface = targetView.i
                val surfaceTexture = payload as SurfaceTexture
                val surface = Surface(surfaceTexture)
                targetView.g = surfaceTexture
                targetView.i = surface
                for (videoSurfaceListener in targetView.a as CopyOnWriteArrayList<androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener>) {
                    videoSurfaceListener.onVideoSurfaceCreated(surface)
                }
                if (oldSurfaceTexture != null) oldSurfaceTexture.release()
                if (oldSurface != null) oldSurface.release()
            }
            4 -> Task.Companion.f(target as ScheduledFuture<*>, payload as TaskCompletionSource<*>)
            5 -> {
                val timeLimiter = target as TimeLimiter
                val stopToken = payload as StartStopToken
                timeLimiter.b.d(stopToken, 3)
            }
            6 -> {
                val timeLineView = target as TimeLineView
                val list = payload as LongSparseArray<*>
                timeLineView.thumbnailList = list
                timeLineView.invalidate()
            }
            7 -> {
                val command = target as Runnable
                val transactionExecutor = payload as TransactionExecutor
                try {
                    command.run()
                } finally {
                    transactionExecutor.a()
                }
            }
            8 -> VideoRendererEventListener.EventDispatcher.f(
                target as VideoRendererEventListener.EventDispatcher,
                payload as VideoSize
            )
            9 -> {
                val eventDispatcher = target as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                val i = Util.a
                eventDispatcher.b.onVideoSizeChanged(payload as androidx.media3.common.VideoSize)
            }
            10 -> VideoRendererEventListener.EventDispatcher.j(
                target as VideoRendererEventListener.EventDispatcher,
                payload as String
            )
            11 -> VideoRendererEventListener.EventDispatcher.b(
                target as VideoRendererEventListener.EventDispatcher,
                payload as Exception
            )
            12 -> {
                val eventDispatcher2 = target as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                val i2 = Util.a
                eventDispatcher2.b.onVideoCodecError(payload as Exception)
            }
            13 -> {
                val eventDispatcher3 = target as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                val i3 = Util.a
                eventDispatcher3.b.onVideoDecoderReleased(payload as String)
            }
            14 -> {
                val viewAllStylesActivity = target as ViewAllStylesActivity
                val finalStyles = payload as Map<String, java.util.ArrayList<AddOnDataClass>?>
                viewAllStylesActivity.handler.removeCallbacks(viewAllStylesActivity.sliderRunnable)
                if (viewAllStylesActivity.stylesSlider != null) {
                    viewAllStylesActivity.stylesSlider!!.reset()
                }
                viewAllStylesActivity.updateSlider(viewAllStylesActivity.sliderItems)
                viewAllStylesActivity.styleWithCategoryAdapter.categoryData = finalStyles
                viewAllStylesActivity.styleWithCategoryAdapter.selectedStyle = null
                viewAllStylesActivity.styleWithCategoryAdapter.notifyDataSetChanged()
                viewAllStylesActivity.styleWithCategoryAdapter.applySelection(viewAllStylesActivity.currentSelection)
                viewAllStylesActivity.styleWithCategoryAdapter.notifyDataSetChanged()
                viewAllStylesActivity.handler.postDelayed(
                    viewAllStylesActivity.sliderRunnable,
                    viewAllStylesActivity.sliderDelay.toLong()
                )
            }
            15 -> ViewIndexer.b(target as ViewIndexer, payload as TimerTask)
            16 -> ViewIndexer.a(target as String, payload as ViewIndexer)
            17 -> {
                val thisObj = target as ViewTransition
                val triggerViewIdReference = payload as Array<View>
                if (thisObj.p != View.NO_ID) {
                    for (v in triggerViewIdReference) {
                        v.setTag(thisObj.p, System.nanoTime())
                    }
                }
                if (thisObj.q != View.NO_ID) {
                    for (v in triggerViewIdReference) {
                        v.setTag(thisObj.q, null)
                    }
                }
            }
            18 -> {
                val workForegroundRunnable = target as WorkForegroundRunnable
                val setFuture = payload as SettableFuture<Any>
                if (!workForegroundRunnable.a.isCancelled) {
                    val foregroundInfo = workForegroundRunnable.d.a()
                    setFuture.k(foregroundInfo)
                } else {
                    setFuture.cancel(true)
                }
            }
            else -> {
                if ((target as WorkerWrapper).v.isCancelled) {
                    (payload as ListenableFuture<*>).cancel(true)
                }
            }
        }
    }

}
