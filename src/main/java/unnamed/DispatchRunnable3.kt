/*
 * Updates the playing state shown by the selected row in both music adapters of
 * SelectMusicActivity. Only kind 3 does anything, and any other kind returns without effect.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.view.activity.SelectMusicActivity

class DispatchRunnable3(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean
) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val activity = target as SelectMusicActivity
                // Each adapter is skipped when it is null or has no selection (NO_POSITION).
                // Otherwise its isPlaying takes the value of enabled, and only that one row is
                // rebound.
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
        }
    }
}
