package com.bribetra.video.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bribetra.video.databinding.ActivitySplashBinding

/** The launcher: the splash screen that routes a user on to the intro, the offer or Home. */
class OnboardingActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
