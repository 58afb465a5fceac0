/*
 * Handles an item pick in one of two screens, chosen by mode. With mode 0 the first argument is a
 * VideoImages, and ImageListActivity opens a fresh options bottom sheet for it. With any other
 * mode the first argument is an Int position in SelectVoiceNewActivity, which shows or hides the
 * select controls and starts a subscription check. The second argument is never read, and the
 * activity passed in must match the mode or the casts throw ClassCastException.
 */
package unnamed

import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.databinding.ImageBottomSheetDialogBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ImageListActivity
import com.bribetra.video.view.activity.SelectVoiceNewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Item selection handler for [ImageListActivity] (mode 0) and [SelectVoiceNewActivity].
 */
class ActivityResultHandler2(val activity: BaseActivity, val mode: Int) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {

        when (mode) {
            0 -> {
                val videoImages = p1 as VideoImages
                val activity = activity as ImageListActivity
                activity.imagePrompt = videoImages.imagePrompt
                activity.videoImages = videoImages
                // The adapter is pointed back at the activity's imageList and fully redrawn before
                // the sheet opens.
                activity.imageListAdapter.images = activity.imageList
                activity.imageListAdapter.notifyDataSetChanged()
                // Every call replaces any earlier binding and dialog, so the activity's fields
                // always refer to the sheet now shown, and the activity itself receives clicks
                // from all five options.
                activity.bottomSheetBinding = ImageBottomSheetDialogBinding.inflate(activity.layoutInflater)
                activity.bottomSheetDialog = BottomSheetDialog(
                    activity,
                    R.style.BottomSheetDialogImageOptions
                )
                activity.bottomSheetBinding?.apply {
                    activity.bottomSheetDialog?.setContentView(rootLayout)
                }
                activity.bottomSheetBinding?.apply {
                    cancelText.setOnClickListener(activity)
                    replaceText.setOnClickListener(activity)
                    editPromptText.setOnClickListener(activity)
                    regenerateImageText.setOnClickListener(activity)
                    downloadImageText.setOnClickListener(activity)
                }
                activity.bottomSheetBinding?.apply {
                    Utils.show(downloadImageText)
                    Utils.show(dividerDownloadImage)
                }
                activity.bottomSheetDialog?.show()
            }

            else -> {
                val position = p1 as Int
                val activity = activity as SelectVoiceNewActivity
                Utils.hideKeyboard(activity)
                // A position of -1 or lower means nothing is selected, so the select text and lock
                // icon are hidden instead.
                if (position > -1) {
                    Utils.show(activity.binding.txtSelect)
                    try {
                        activity.subscriptionManager?.apply {
                            // The second callback is VoiceSelectCallback in mode 2, which runs
                            // SelectVoiceRefreshRunnable on the UI thread; any exception thrown by
                            // the check is only printed.
                            checkSubscriptionStatus(SelectVoiceActionFunction0(activity,1),VoiceSelectCallback(activity,2))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    Utils.hide(activity.binding.txtSelect)
                    Utils.hide(activity.binding.ivLock)
                }
            }
        }

    }

}
