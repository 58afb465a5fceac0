package com.bribetra.video.view.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.responseModels.VoiceCategoryData
import kotlinx.coroutines.launch

/**
 * Voice category list observer of SelectVoiceNewActivity: selects the style's default voice category
 * and scrolls the category list to it.
 */
class VoiceCategoryLoadCallback(
    private val style: StyleData?, private val activity: SelectVoiceNewActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val voiceCategoryList = p1 as ArrayList<VoiceCategoryData>?

        if (voiceCategoryList != null) {
            val defaultVoiceId = style?.defaultVoiceCategoryId

            val matchingVoice = ArrayList<VoiceCategoryData>()
            // Category ids arrive as strings and are compared after toInt; with no style or no
            // default id, nothing matches.
            voiceCategoryList.filter {
                val parsedId = it.id.toInt()
                defaultVoiceId != null && parsedId == defaultVoiceId
            }.forEach(matchingVoice::add)

            // The first matching category's position drives the selection, the scroll and the
            // redraw below; without a match (no style, no default, or a default that is not in
            // the list) the first category is selected and loaded.
            val index = voiceCategoryList.indexOf(matchingVoice.firstOrNull()).coerceAtLeast(0)
            activity.voiceCategoryPagingAdapter.selectedPosition = index
            // 0 is used when there is no category at all.
            activity.voiceCategoryId = if (matchingVoice.isEmpty()) {
                voiceCategoryList.getOrNull(index)?.id?.toInt() ?: 0
            } else {
                defaultVoiceId ?: 0
            }

            activity.lifecycleScope.launch { activity.loadVoiceListForCategory(activity.voiceCategoryId) }

            if (voiceCategoryList.isNotEmpty()) {
                activity.voiceCategoryPagingAdapter.items = voiceCategoryList

                val layoutManager =
                    activity.binding.recyclerCategory.layoutManager as LinearLayoutManager
                // This places the default category 25 px from the start of the list.
                layoutManager.scrollToPositionWithOffset(index, 25)
                activity.voiceCategoryPagingAdapter.notifyItemChanged(index)
            }
        }
    }
}
