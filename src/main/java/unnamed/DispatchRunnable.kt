/*
 * Runs one UI callback chosen by kind, casting first and second to the types that branch needs.
 * Kinds 6 and 21 fill price text from a list of billing pricing phases. Kinds 7 and 22 show a
 * purchase-success message while the screen is still alive. Kind 15 attaches a media controller
 * from a future and refreshes the playback UI, and kind 18 starts a rotation animation on a list
 * item. Any other kind does nothing, and an argument of the wrong type throws at its cast.
 */
package unnamed

import androidx.media3.common.Player
import androidx.media3.session.MediaController

import com.android.billingclient.api.ProductDetails
import com.bribetra.video.R
import com.bribetra.video.adapter.MusicPagingRoundAdapter
import com.bribetra.video.databinding.ItemListSelectMusicRoundBinding
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.utils.debugLog
import com.bribetra.video.view.activity.OfferActivity
import com.bribetra.video.view.fragment.LauncherScreen2Fragment
import com.example.mediasessionlibrary.events.MediaControllerUiListener
import com.example.mediasessionlibrary.events.MediaEventHandle
import com.google.common.util.concurrent.ListenableFuture

class DispatchRunnable(
	val first: Any?,
	val second: Any?,
	val kind: Int,
) : Runnable {
	override fun run() {
		when (this.kind) {
			6 -> {
				val fragment = this.first as LauncherScreen2Fragment
				// A detached fragment skips all work, since requireContext would throw.
				if (fragment.isAdded) {
					val binding = fragment.binding
					val phases = this.second
					val phaseList = phases as List<ProductDetails.PricingPhase>?
					if (phaseList != null) {
						val phaseItems = ArrayList<Unit>(phaseList.size)
						val phaseIterator = phaseList.iterator()
						while (phaseIterator.hasNext()) {
							val phase = phaseIterator.next()
							// Phases with recurrenceMode 1 set the price text, and every other
							// phase has its billing period parsed into productId. With several
							// matching phases, the last one wins.
							if (phase.recurrenceMode == 1) {
								fragment.priceText = phase.formattedPrice
							} else {
								fragment.productId = Utils.parseDurationText(phase.billingPeriod)
							}
							phaseItems.add(Unit)
						}
					}
					// A non-empty productId picks the string that shows both the parsed period and
					// the price; otherwise only the price is shown. Both fields live on the
					// fragment, so values from an earlier run stay if this list lacks that kind of
					// phase.
					if (fragment.productId != null && fragment.productId!!.isNotEmpty()) {
						binding.txtPrice.text = fragment.requireContext().getString(R.string._3_days_free_then_999_week, fragment.productId.toString(), fragment.priceText.toString())
						binding.btnContinue.text = fragment.requireContext().getString(R.string.txt_continue)
					} else {
						binding.txtPrice.text = fragment.requireContext().getString(R.string._then_999_week, fragment.priceText.toString())
						binding.btnContinue.text = fragment.requireContext().getString(R.string.txt_continue)
					}
				}
				return
			}
			7 -> {
				val productId = this.first as String
				val fragment = this.second as LauncherScreen2Fragment
				DebugLog.log("PURCHASED...SuccessFully...$productId")
				// Stops before showing a dialog on an activity that is finishing or destroyed.
				if (fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) {
					return
				}
				// A null context also ends the branch quietly.
				val context = fragment.context ?: return
				val message = context.getString(R.string.your_purchase_was_successful) ?: return
				// The dialog gets a LauncherActionFunction built with code 1 as its callback.
				Utils.showValidationMessage(fragment.requireActivity(), message, false, LauncherActionFunction(fragment, 1))
				return
			}
			15 -> {
				val mediaEventHandle = this.first as MediaEventHandle
				val controllerFuture = this.second as ListenableFuture<MediaController>
				// get blocks the calling thread until the future completes, and it throws if the
				// future failed.
				val controller = controllerFuture.get()
				mediaEventHandle.controller = controller
				controller.addListener(
					MediaControllerUiListener(controller, mediaEventHandle)
				)
				// Idle and ended return. Only buffering and ready go on to the UI update.
				if (mediaEventHandle.serviceBound) {
					if (mediaEventHandle.controller.playbackState != Player.STATE_IDLE) {
						if (mediaEventHandle.controller.playbackState == Player.STATE_ENDED) {
							return
						}
						if (mediaEventHandle.controller.playbackState != Player.STATE_READY && mediaEventHandle.controller.playbackState != Player.STATE_BUFFERING) {
							return
						}
					} else {
						return
					}
					// serviceBound is read again before the UI callbacks. onUpdate runs before the
					// play-when-ready state is dispatched.
					if (mediaEventHandle.serviceBound) {
						mediaEventHandle.mediaUiUpdateInterfaceClass.onUpdate()
						mediaEventHandle.dispatchPlayingState(mediaEventHandle.controller.playWhenReady)
					}
				}
				return
			}
			18 -> {
				val binding = this.first as ItemListSelectMusicRoundBinding
				val adapter = this.second as MusicPagingRoundAdapter
				// Starts the adapter's shared rotateAnimation on this item's overlay.
				binding.roundOverlay.startAnimation(adapter.rotateAnimation)
				return
			}
			21 -> {
				val activity = this.first as OfferActivity
				val binding = activity.binding
				val phases = this.second as List<ProductDetails.PricingPhase>?
				if (phases == null) {
					return
				} else {
					for (phase in phases) {
						DebugLog.log("offer Data " + phase.formattedPrice)
						// Only phases with recurrenceMode 1 write the offer text, so when several
						// match, the last one stays.
						if (phase.recurrenceMode == 1) {
							val priceText = activity.getString(R.string._29_99_year_cancel_anytime, phase.formattedPrice.toString()).also {
								binding.txtOfferPrice.text = it
							}
							debugLog("Week Price ", phase.formattedPrice)
						}
					}
				}
				return
			}
			22 -> {
				val productId = this.first as String
				val activity = this.second as OfferActivity
				DebugLog.log("product ::: $productId")
				// Uses the same lifecycle guard as kind 7, but without the null-context check.
				if (activity.isFinishing || activity.isDestroyed) {
					return
				}
				// The dialog gets an OfferCallback built with code 2 as its callback.
				Utils.showValidationMessage(activity, activity.getString(R.string.your_purchase_was_successful), false, OfferCallback(activity, 2))
				return
			}
		}
	}
}
