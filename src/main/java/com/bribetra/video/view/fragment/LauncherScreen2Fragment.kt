/*
 * Runs the second launcher page, which loops a bundled video through the host activity's player
 * and offers a subscription. onCreateView creates a SubscriptionManager that reports back through
 * the PurchaseListener callbacks. onViewCreated then starts billing setup and, once product
 * details arrive, builds the BillingFlowParams that the try-it-free tap needs. Purchase results go
 * to LauncherScreen1_Activity on the UI thread, and onDestroy disconnects the manager, so it is
 * owned for the fragment's lifetime.
 */
package com.bribetra.video.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.android.billingclient.api.BillingFlowParams
import com.bumptech.glide.Glide
import com.bribetra.video.R
import com.bribetra.video.databinding.FragmentLauncherScreen2Binding
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.LauncherScreen1_Activity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import org.koin.java.KoinJavaComponent
import unnamed.DispatchRunnable
import unnamed.LauncherActionFunction
import unnamed.LauncherButtonClickListener

class LauncherScreen2Fragment : Fragment(), SubscriptionManager.PurchaseListener {

    lateinit var binding: FragmentLauncherScreen2Binding
    /**
     * This stays null until onCreateView runs; every use goes through ?., so calls are skipped
     * while it is null.
     */
    var subscriptionManager: SubscriptionManager? = null
    var productId: String? = null
    var priceText: String? = null
    /**
     * This stays null until billing setup yields product details, and the try-it-free handler
     * branches on that.
     */
    var billingFlowParams: BillingFlowParams? = null
    val videoAiPreferences : VideoAiPreferences by KoinJavaComponent.inject(VideoAiPreferences::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_launcher_screen2, container, false)
        binding = FragmentLauncherScreen2Binding.bind(view)
        // The manager is created here so it exists before onViewCreated starts billing setup, with
        // this fragment as the listener for results.
        subscriptionManager = SubscriptionManager(requireContext(), this)
        Glide.with(this).load(R.drawable.arrowlightblack).into(binding.btnBackGIF)
        // The cast throws if the fragment is detached (activity is null) or hosted by a different
        // activity.
        val launcherActivity = activity as LauncherScreen1_Activity
        val videoUri = Uri.parse("android.resource://" + launcherActivity.packageName + "/" + R.raw.landing_2)
        // player is nullable, so each call is skipped when the activity has none; REPEAT_MODE_ONE
        // replays the single item endlessly.
        launcherActivity.apply {
            player?.setMediaItem(MediaItem.fromUri(videoUri))
            player?.prepare()
            player?.setPlayWhenReady(true)
            player?.setRepeatMode(Player.REPEAT_MODE_ONE)
        }
        binding.imgClose.setOnClickListener(LauncherButtonClickListener(this, 0))
        binding.btnContinue.setOnClickListener(LauncherButtonClickListener(this, 1))
        binding.txtPrivacyPolicy.setOnClickListener(LauncherButtonClickListener(this, 2))
        // Before params are ready, a tap only calls queryInApps and starts no purchase, so the
        // user has to tap again later.
        binding.txtTryItFree.setOnClickListener {
            val params = billingFlowParams
            if (params != null) {
                subscriptionManager?.beginPurchase(params, activity)
            } else {
                subscriptionManager?.queryInApps()
            }
        }
        binding.txt3terms.setOnClickListener {
            val url = "https://app.example/terms/"

            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        }
        binding.txtRestore.setOnClickListener(LauncherButtonClickListener(this, 3))
        return view
    }

    /**
     * Only "active", "restore" and "fail" cause an action; any other message is ignored. The
     * isAdded check keeps requireActivity from throwing after the fragment is detached.
     */
    override fun onPurchaseFinished(message: String) {
        if (!isAdded) return
        // The branches touch the activity and show a Toast, so they are run on the UI thread.
        requireActivity().runOnUiThread {
            if (message == "active") {
                (requireActivity() as LauncherScreen1_Activity).handlePurchaseSuccess()

            } else if(message == "restore"){
                (requireActivity() as LauncherScreen1_Activity).returnToPreviousFragment(true)

            }
            else if(message == "fail"){
                Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPurchaseSuccess(productId: String) {
        // This uses the same isAdded guard as onPurchaseFinished before calling requireActivity.
        if (isAdded) requireActivity().runOnUiThread(DispatchRunnable(productId, this, 7))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnecting here pairs with creating the manager in onCreateView, so the billing
        // connection does not outlive the fragment.
        subscriptionManager?.disconnect()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When productDetail is still null after setup, billingFlowParams stays null, and later
        // taps take the queryInApps branch.
        subscriptionManager?.startBillingSetup {
            val productDetails = subscriptionManager?.productDetail
            if (productDetails != null) {
                // The flow carries a single product with a fixed offer token, so a purchase
                // started from it targets that one offer.
                billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken("trial-cloud-001")
                                .build()
                        )
                    )
                    .build()
            }
            // This runs after setup whether or not product details were found.
            LauncherActionFunction(this, 0).invoke()
        }

    }

}
