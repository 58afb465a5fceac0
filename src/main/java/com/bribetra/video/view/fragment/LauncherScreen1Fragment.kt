/*
 * Builds the first launcher page: it inflates and binds the layout, shows an animated back arrow
 * through Glide, and passes the continue tap to the hosting activity so it can advance. After
 * layout, it turns the "Privacy Policy" phrase in the policy text into a tappable span. The
 * fragment has to be hosted by LauncherScreen1_Activity, because the continue handler casts
 * requireActivity() to that type.
 */
package com.bribetra.video.view.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bribetra.video.R
import com.bribetra.video.databinding.FragmentLauncherScreen1Binding
import com.bribetra.video.utils.VideoAiPreferences
import com.bribetra.video.view.activity.LauncherScreen1_Activity
import org.koin.java.KoinJavaComponent
import unnamed.LifecycleCleanupRunnable

class LauncherScreen1Fragment : Fragment() {

    lateinit var binding: FragmentLauncherScreen1Binding
    /**
     * Koin's inject is lazy, so the preferences object is resolved on first access; a missing
     * binding fails there rather than when the fragment is constructed.
     */
    val videoAiPreferences : VideoAiPreferences by KoinJavaComponent.inject(VideoAiPreferences::class.java)
    var isLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_launcher_screen1, container, false)
        // The binding must be assigned before any listener or posted block reads it, because
        // reading a lateinit property before assignment throws.
        binding = FragmentLauncherScreen1Binding.bind(view)
        Glide.with(this).load(R.drawable.arrowlightblack).into(binding.btnBackGIF)
        // The cast throws ClassCastException if another activity hosts this fragment.
        binding.txtContinue.setOnClickListener {
            (requireActivity() as LauncherScreen1_Activity).showNextScreen()
        }
        binding.subtitleText.post(LifecycleCleanupRunnable(this, 5))
        // Posting defers the work until the view is attached, so the text read below is whatever
        // the layout has set by then.
        binding.txtPrivacyPolicy.post{
            val spannable: Spannable = SpannableString(binding.txtPrivacyPolicy.text.toString())
            val targetText = "Privacy Policy"
            // For the text "Read our Privacy Policy", startIndex is 9 and endIndex is 9 + 14 = 23,
            // which equals the length, so the span is set; if the phrase is absent, indexOf
            // returns -1 and the text stays plain.
            val startIndex: Int = spannable.indexOf(targetText)
            val endIndex = startIndex + targetText.length
            if (startIndex != -1 && endIndex <= spannable.length) {
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the phrase does
                // not become part of the link.
                spannable.setSpan(
                    PrivacyPolicyClickableSpan(this),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Without LinkMovementMethod, the TextView does not route touches to
                // ClickableSpan, and the link would not react.
                binding.txtPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
                binding.txtPrivacyPolicy.text = spannable
            }
        }
        return view
    }
}
