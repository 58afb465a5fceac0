/*
 * A ClickableSpan for LauncherScreen1Fragment that opens the privacy policy page in a browser
 * through the fragment. If no activity can handle the view intent, it prints the stack trace and
 * shows the exception message in a short toast instead of crashing.
 */
package com.bribetra.video.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

internal class PrivacyPolicyClickableSpan(private val fragment: LauncherScreen1Fragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            val url = "https://app.example/privacy"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The fragment's startActivity throws if the fragment is no longer attached to an
            // activity.
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(fragment.requireContext(), e.message, Toast.LENGTH_SHORT).show()
        }
    }}
