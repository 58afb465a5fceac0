/*
 * Lists voice categories, capitalising the first letter of each name and marking the row at
 * selectedPosition with a different text colour and background. Each tap goes to a
 * VoiceCategoryClickListener built with this adapter, the row's position, its data and its holder.
 * Changes to items or selectedPosition show only after the adapter is notified.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.R
import com.bribetra.video.database.models.responseModels.VoiceCategoryData
import com.bribetra.video.databinding.ItemListMusicCategoryBinding
import com.bribetra.video.view.activity.VoiceCategoryClickCallback
import unnamed.VoiceCategoryClickListener
import java.util.Locale

class VoiceCategoryPagingAdapter(
    val context: Context,
    val onItemClick: VoiceCategoryClickCallback
) :
    RecyclerView.Adapter<VoiceCategoryPagingAdapter.VoiceCategoryViewHolder>() {

    /**
     * Defaults to 0, so the first category is highlighted until this changes.
     */
    var selectedPosition: Int = 0
    /**
     * Read directly by getItemCount and onBindViewHolder, so replacing or editing it needs a
     * notify call before rows update.
     */
    var items: ArrayList<VoiceCategoryData> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    class VoiceCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemListMusicCategoryBinding
    }

    override fun onBindViewHolder(holder: VoiceCategoryViewHolder, position: Int) {
        val voiceData = items[position]
        val binding = holder.binding

        var name = voiceData.name
        // A null name reaches the text view unchanged and an empty one stays empty; "rock" becomes
        // "Rock", with only the first character uppercased in the default locale.
        if (name != null) {
            name = if (name.isNotEmpty()) name.substring(0, 1)
                .uppercase(Locale.getDefault()) + name.substring(1) else ""
        }
        binding.musicNameText.text = name

        // Both branches set colour and background, since a recycled holder would otherwise keep
        // the highlight from another row.
        if (selectedPosition == position) {
            binding.musicNameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_color
                )
            )
            binding.categoryLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.round_corner_selected_music_bg
            )
        } else {
            binding.musicNameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            binding.categoryLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.round_corner_music_bg
            )
        }
        // The listener keeps the position from this bind, which can differ from the adapter
        // position if items move without a rebind.
        binding.rootLayout.setOnClickListener(
            VoiceCategoryClickListener(
                this,
                position,
                voiceData,
                holder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceCategoryViewHolder {

        val binding = ItemListMusicCategoryBinding.inflate(LayoutInflater.from(parent.context))

        val viewHolder = VoiceCategoryViewHolder(binding.rootLayout)
        viewHolder.binding = binding

        return viewHolder
    }
}
