/*
 * Clears any running animation on a music item's round overlay, as a Runnable that can be posted
 * to a view or handler.
 */
package unnamed

import com.bribetra.video.databinding.ItemListSelectMusicRoundBinding

class ClearAnimationRunnable(
    val binding: ItemListSelectMusicRoundBinding,
    val kind: Int
) :
    Runnable {
    override fun run() {
        // Every value of kind, including values outside 0 to 6, ends in the same clearAnimation
        // call on roundOverlay.
        when (kind) {
            0 -> {
                binding.roundOverlay.clearAnimation()
            }

            1 -> {
                binding.roundOverlay.clearAnimation()
            }

            2 -> {
                binding.roundOverlay.clearAnimation()
            }

            3 -> {
                binding.roundOverlay.clearAnimation()
            }

            4 -> {
                binding.roundOverlay.clearAnimation()
            }

            5 -> {
                binding.roundOverlay.clearAnimation()
            }

            6 -> {
                binding.roundOverlay.clearAnimation()
            }

            else -> {
                binding.roundOverlay.clearAnimation()
            }
        }
    }
}
