package unnamed

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.util.Consumer
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaController
import androidx.media3.ui.PlayerView
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$1`
import androidx.room.QueryInterceptorDatabase

import com.android.billingclient.api.ProductDetails
import com.bribetra.video.R
import com.bribetra.video.adapter.MusicPagingRoundAdapter
import com.bribetra.video.databinding.ItemListSelectMusicRoundBinding
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.OfferActivity
import com.bribetra.video.view.fragment.LauncherScreen2Fragment
import com.example.mediasessionlibrary.events.MediaControllerUiListener
import com.example.mediasessionlibrary.events.MediaEventHandle
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AppEvent
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.LoginLogger
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.OnProgressListener
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.remote.ConnectivityMonitor
import com.google.firebase.firestore.remote.RemoteStore
import com.google.firebase.messaging.ImageDownload
import com.google.protobuf.ByteString

/**
 * One Runnable serves many deferred actions. kind picks the branch, and each branch casts first
 * and second to its own types, so a kind paired with the wrong arguments throws ClassCastException
 * only when run.
 */
class DispatchRunnable(
	val first: Any?,
	val second: Any?,
	val kind: Int,
) : Runnable {
	override fun run() {
		when (this.kind) {
			0 -> {
				val policy = this.first as FragmentStrictMode.Policy
				val violation = this.second as Violation
				policy.b.a()
				return
			}
			// This logs the tag first, then rethrows the violation on whatever thread runs this,
			// so the failure cannot be missed.
			1 -> {
				val violation = this.second as Violation
				val tag = this.first as String?
				Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
				throw violation
			}
			2 -> {
				val responses = this.first as ArrayList<*>
				val requests = this.second as GraphRequestBatch
				GraphRequest.Companion.b(responses, requests)
				return
			}
			3 -> {
				val downloader = this.first as ImageDownload
				val taskSource = this.second as TaskCompletionSource<*>
				ImageDownload.b(downloader, taskSource)
				return
			}
			4 -> {
				val wrapper = this.first as InAppPurchaseBillingClientWrapper
				val runnable = this.second as Runnable
				InAppPurchaseBillingClientWrapper.a(wrapper, runnable)
				return
			}
			5 -> {
				val service = this.first as JobInfoSchedulerService
				val params = this.second as JobParameters
				JobInfoSchedulerService.a(service, params)
				return
			}
			// requireContext throws when the fragment is detached, so nothing is touched unless
			// isAdded is true.
			6 -> {
				val fragment = this.first as LauncherScreen2Fragment
				if (fragment.isAdded) {
					val binding = fragment.binding
					val phases = this.second
					val phaseList = phases as List<ProductDetails.PricingPhase>?
					if (phaseList != null) {
						val phaseItems = ArrayList<Unit>(phaseList.size)
						val phaseIterator = phaseList.iterator()
						while (phaseIterator.hasNext()) {
							val phase = phaseIterator.next()
							// Recurrence mode 1 is the infinitely recurring phase, and its price
							// is shown. Any other phase has its billing period turned into
							// duration text. Later phases overwrite earlier ones, so the last
							// match wins.
							if (phase.recurrenceMode == 1) {
								fragment.priceText = phase.formattedPrice
							} else {
								fragment.productId = Utils.parseDurationText(phase.billingPeriod)
							}
							phaseItems.add(Unit)
						}
					}
					// Null or empty duration text selects the string that has no leading duration.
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
				// requireActivity throws if the fragment is detached. A finishing or destroyed
				// activity gets no dialog.
				if (fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) {
					return
				}
				// context is null once the fragment is detached, so that case ends quietly.
				val context = fragment.context ?: return
				val message = context.getString(R.string.your_purchase_was_successful) ?: return
				Utils.showValidationMessage(fragment.requireActivity(), message, false, LauncherScreenCallback(fragment, 1))
				return
			}
			8 -> {
				val loadTask = this.first as LoadBundleTask
				val progressListener = this.second as OnProgressListener
				LoadBundleTask.a(loadTask, progressListener)
				return
			}
			9 -> {
				val store = this.first as LocalStore
				val metadata = this.second as BundleMetadata
				LocalStore.h(store, metadata)
				return
			}
			10 -> {
				val store = this.first as LocalStore
				val resumeToken = this.second as ByteString
				LocalStore.q(store, resumeToken)
				return
			}
			11 -> {
				val button = this.first as LoginButton
				val settings = this.second as FetchedAppSettings
				LoginButton.b(button, settings)
				return
			}
			12 -> {
				val applicationId = this.first as String
				val button = this.second as LoginButton
				LoginButton.d(applicationId, button)
				return
			}
			13 -> {
				val logger = this.first as LoginLogger
				val payload = this.second as Bundle
				LoginLogger.a(logger, payload)
				return
			}
			14 -> {
				val consumer = this.first as Consumer<*>
				val browser = this.second as MediaBrowser.Listener
				MediaBrowser.c(consumer, browser)
				return
			}
			15 -> {
				val mediaEventHandle = this.first as MediaEventHandle
				val controllerFuture = this.second as ListenableFuture<MediaController>
				// get() blocks until the controller is ready, so this kind should run only after
				// the future has completed.
				val controller = controllerFuture.get()
				mediaEventHandle.controller = controller
				controller.addListener(
					MediaControllerUiListener(controller, mediaEventHandle)
				)
				// The states are 1 idle, 2 buffering, 3 ready and 4 ended. Idle and ended return
				// after reading the UI field. Only buffering and ready go on to the UI update.
				if (mediaEventHandle.serviceBound) {
					if (mediaEventHandle.controller.playbackState != 1) {
						if (mediaEventHandle.controller.playbackState == 4) {
							// Fails here if the UI interface was never set
							mediaEventHandle.mediaUiUpdateInterfaceClass
							return
						}
						if (mediaEventHandle.controller.playbackState != 3 && mediaEventHandle.controller.playbackState != 2) {
							return
						}
					} else {
						// Fails here if the UI interface was never set
						mediaEventHandle.mediaUiUpdateInterfaceClass
						return
					}
					if (mediaEventHandle.serviceBound) {
						mediaEventHandle.mediaUiUpdateInterfaceClass.onUpdate()
						mediaEventHandle.dispatchPlayingState(mediaEventHandle.controller.playWhenReady)
						if (mediaEventHandle.controller.playWhenReady) {
							val position = mediaEventHandle.controller.currentPosition
							return
						}
					}
				}
				return
			}
			16 -> {
				val target = this.first as View
				val observer = this.second as MetadataViewObserver
				MetadataViewObserver.a(target, observer)
				return
			}
			17 -> {
				val client = this.first as MultiInstanceInvalidationClient
				val tables = this.second as Array<String>
				val tracker = client.b
				// The observers are given a copy, not the caller's array. That one copy is shared
				// by all of them.
				val tableNames = tables.copyOf()
				// Holding the lock on the observer map keeps registrations from changing while it
				// is iterated.
				synchronized(tracker.k) {
					for ((observer, wrapper) in tracker.k) {
						// The client's own observer is skipped so changes are not sent back to their origin
						if (observer !is `MultiInstanceInvalidationClient$1`) {
							wrapper.b(tableNames)
						}
					}
				}
				return
			}
			18 -> {
				val binding = this.first as ItemListSelectMusicRoundBinding
				val adapter = this.second as MusicPagingRoundAdapter
				binding.roundOverlay.startAnimation(adapter.rotateAnimation)
				return
			}
			19 -> {
				val observer = this.first as NetworkTypeObserver
				val listener = this.second as NetworkTypeObserver.Listener
				NetworkTypeObserver.a(observer, listener)
				return
			}
			20 -> {
				val observer = this.first as androidx.media3.common.util.NetworkTypeObserver
				val listener = this.second as androidx.media3.common.util.NetworkTypeObserver.Listener
				// The current network type is read and delivered at once, so a new listener does
				// not wait for the next change.
				val type = observer.c()
				listener.onNetworkTypeChanged(type)
				return
			}
			21 -> {
				val activity = this.first as OfferActivity
				val binding = activity.binding
				val phases = this.second as List<ProductDetails.PricingPhase>?
				if (phases == null) {
					return
				} else {
					// Only recurrence mode 1 sets the offer price. With several such phases the
					// last one wins. A null list leaves the text unchanged.
					for (phase in phases) {
						DebugLog.log("offer Data " + phase.formattedPrice)
						if (phase.recurrenceMode == 1) {
							val priceText = activity.getString(R.string._29_99_year_cancel_anytime, phase.formattedPrice.toString()).also {
								binding.txtOfferPrice.text = it
							}
							LogOutline.logLabeled("Week Price ", phase.formattedPrice)
						}
					}
				}
				return
			}
			22 -> {
				val productId = this.first as String
				val activity = this.second as OfferActivity
				DebugLog.log("product ::: $productId")
				// A finishing or destroyed activity cannot host the dialog, so the purchase is
				// only logged.
				if (activity.isFinishing || activity.isDestroyed) {
					return
				}
				Utils.showValidationMessage(activity, activity.getString(R.string.your_purchase_was_successful), false, OfferCallback(activity, 2))
				return
			}
			23 -> {
				val helper = this.first as OfflineLicenseHelper
				val future = this.second as SettableFuture<*>
				OfflineLicenseHelper.d(helper, future)
				return
			}
			24 -> {
				val event = this.first as String
				val appEvent = this.second as AppEvent
				OnDeviceProcessingManager.a(event, appEvent)
				return
			}
			25 -> {
				val playerView = this.first as PlayerView
				// The bitmap may be null and is passed on as it is.
				val resource = this.second as Bitmap?
				PlayerView.a(playerView, resource)
				return
			}
			26 -> {
				val callback = this.first as GraphRequestBatch.Callback
				val outputStream = this.second as ProgressOutputStream
				ProgressOutputStream.b(callback, outputStream)
				return
			}
			27 -> {
				val database = this.first as QueryInterceptorDatabase
				val sql = this.second as String
				database.c.a()
				return
			}
			28 -> {
				val store = this.first as RemoteStore
				val reason = this.second as ConnectivityMonitor.NetworkStatus
				RemoteStore.a(store, reason)
				return
			}
			else -> {
				val notification = this.second as RemovalNotification<*, *>
				val listener = this.first as RemovalListener<*, *>
				RemovalListeners.a(listener, notification)
				return
			}
		}
	}
}
