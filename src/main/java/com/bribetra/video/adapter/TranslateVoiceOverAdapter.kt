package com.bribetra.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.databinding.ItemListTranslateVoiceBinding
import com.bribetra.video.interfaces.LanguageClickInterface
import unnamed.ActionClickListener
import unnamed.AdapterItemClickListener2

/**
 * The voice-over languages; a tap (AdapterItemClickListener2 kind 3) marks the row and reports it
 * to [languageClickListener]. The chosen row is tinted and shows its icon.
 */
class TranslateVoiceOverAdapter(var languageClickListener: LanguageClickInterface?) :
    RecyclerView.Adapter<TranslateVoiceOverAdapter.LanguageHolder>() {

    var languageList: ArrayList<String?> = arrayListOf()
    var filteredLanguageList: ArrayList<String?> = arrayListOf()
    var downloadedAudio: ArrayList<String?> = arrayListOf()
    var selectedPosition = -1

    /** Called with a row's language when its icon is tapped; none is set on the language screen. */
    var listener: ((String?) -> Unit)? = null

    class LanguageHolder(val binding: ItemListTranslateVoiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageHolder(ItemListTranslateVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = filteredLanguageList.size

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = filteredLanguageList[position]
        holder.binding.voiceText.text = language
        holder.binding.rootLayout.isSelected = position == selectedPosition
        holder.binding.voiceIcon.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        holder.binding.rootLayout.setOnClickListener(AdapterItemClickListener2(this, position, language, 3))
        holder.binding.voiceIcon.setOnClickListener(ActionClickListener(true, holder.binding, this, position, language))
    }
}
