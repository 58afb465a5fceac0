/*
 * Shows the voice-over languages as a list and saves the one the user taps. onCreate reads the
 * stored choice, sets up the adapter, and observes two view-model streams through
 * LanguageSettingFunction (told apart by its second argument). It then shows a progress dialog and
 * starts translateVoiceOver, which fetches the list. onLanguageClick, the LanguageClickInterface
 * callback, overwrites the choice.
 */
package com.bribetra.video.view.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribetra.video.R
import com.bribetra.video.adapter.TranslateVoiceOverAdapter
import com.bribetra.video.databinding.ActivityLanguageSettingBinding
import com.bribetra.video.interfaces.LanguageClickInterface
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.viewModel.translateVoiceOver
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LanguageSettingFunction

/**
 * The voice-over language: the server's list (LanguageSettingFunction fills the adapter) and the
 * choice, kept as "selected_lang_setting", which the script request reads.
 */
class LanguageSettingActivity : BaseActivity(), LanguageClickInterface {

    lateinit var binding: ActivityLanguageSettingBinding
    private val viewModel: VideoProcessingViewModel by viewModel()
    lateinit var translateVoiceOverAdapter: TranslateVoiceOverAdapter
    var languages: ArrayList<String?> = arrayListOf()
    var downloadedAudio: ArrayList<String?> = arrayListOf()
    var selectedLanguage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = getString(R.string.language_title)
        binding.toolbar.backButton.setOnClickListener { finish() }
        // The default "" means a first run has no choice, so selectedLanguage starts empty rather
        // than null.
        selectedLanguage = preferences.sharedPreferences.getString("selected_lang_setting", "")

        translateVoiceOverAdapter = TranslateVoiceOverAdapter(this)
        binding.recyclerLanguages.layoutManager = LinearLayoutManager(this)
        binding.recyclerLanguages.adapter = translateVoiceOverAdapter

        viewModel.uploadLiveData.observe(this, LanguageSettingFunction(this, 0))
        viewModel.textLiveData.observe(this, LanguageSettingFunction(this, 1))
        Utils.showProgressDialog(this)
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch { translateVoiceOver(viewModel) }
    }

    override fun onLanguageClick(pos: Int, languageName: String) {
        selectedLanguage = languageName
        // Saved on every tap, so the choice holds when the screen closes; there is no save button.
        preferences.putString("selected_lang_setting", languageName)
    }
}
