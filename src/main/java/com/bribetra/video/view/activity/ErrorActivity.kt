package com.bribetra.video.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bribetra.video.databinding.ActivityErrorBinding
import unnamed.ViewClickListener

/**
 * A plain error screen: its title and message; a tap closes it (ViewClickListener kind 1).
 */
class ErrorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnClickListener(ViewClickListener(this, 1))
    }
}
