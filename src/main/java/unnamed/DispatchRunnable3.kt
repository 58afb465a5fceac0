package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.view.activity.SelectMusicActivity
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.material.internal.ViewUtils
import com.google.firebase.firestore.core.FirestoreClient

/**
 * Runs one toggle call, passing enabled through. kind decides how target is cast.
 */
class DispatchRunnable3(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // b must be non-null here, or this throws.
                val dispatcher = target as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                dispatcher.b!!.onSkipSilenceEnabledChanged(enabled)
            }

            3 -> {
                val activity = target as SelectMusicActivity
                // NO_POSITION means no row is selected, so that adapter is left alone. The two
                // adapters are checked independently, so either one can update without the other.
                activity.musicPagingAdapter?.selectedPosition?.takeIf { it != RecyclerView.NO_POSITION }
                    ?.also { adapterPosition ->
                        val pBinding = activity.musicPagingAdapter
                        pBinding?.isPlaying = enabled
                        pBinding?.notifyItemChanged(adapterPosition)
                    }
                activity.musicPagingRoundAdapter?.selectedPosition?.takeIf { it != RecyclerView.NO_POSITION }
                    ?.also { adapterPosition ->
                        val pBinding = activity.musicPagingRoundAdapter
                        pBinding?.isPlaying = enabled
                        pBinding?.notifyItemChanged(adapterPosition)
                    }
            }

            2 -> {
                val client = target as FirestoreClient
                FirestoreClient.l(client, enabled)
            }

            0 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                AudioRendererEventListener.EventDispatcher.g(dispatcher, enabled)
            }

            else -> {
                val view = target as View
                ViewUtils.a(view, enabled)
            }
        }
    }
}
