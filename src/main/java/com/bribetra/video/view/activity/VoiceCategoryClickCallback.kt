package com.bribetra.video.view.activity

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.bribetra.video.utils.Utils
import kotlinx.coroutines.launch

/**
 * Voice category click handler of SelectVoiceNewActivity: clears the voice list and loads the voices
 * of the clicked category.
 */
class VoiceCategoryClickCallback(private val activity: SelectVoiceNewActivity) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // The second argument carries the category id, and the first is not used.
        val categoryId = p2 as String

        activity.stopMedia()
        // Any open progress dialog is dismissed before a new one is shown.
        Utils.dismissProgressDialog()
        Utils.showProgressDialog(activity)

        Utils.hide(activity.binding.txtSelect)
        Utils.hide(activity.binding.ivLock)

        // The voice list is cleared and deselected before the new category loads, so voices of the
        // previous category are not shown.
        activity.voiceListPagingAdapter.selectedPosition = -1
        activity.voiceListPagingAdapter.submitData(activity.lifecycle, PagingData.empty())
        activity.voiceListPagingAdapter.notifyDataSetChanged()

        // The lock only covers launching the coroutine; loadCategoryVoices itself runs later,
        // outside it.
        synchronized(activity.lock) {
            activity.lifecycleScope.launch { activity.loadCategoryVoices(categoryId) }
        }
    }
}
