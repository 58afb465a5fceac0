/*
 * Handles the results that reach the effect-edit screen as one-argument callbacks; the integer
 * type picks the branch, and the argument is cast to what that branch expects. Type 1 takes the
 * loaded effect list and builds the effect adapter, whose clicks come back as type 2. It also
 * checks the subscription, and a bought plan comes back as type 3 to unlock the adapter. Type 1
 * then fills the image strip, whose picks arrive at the default branch. That branch shows the
 * picked image and selects its stored effect in the list.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bribetra.video.adapter.AnimListAdapter
import com.bribetra.video.adapter.AnimSeekbarAdapter
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ActivityDispatchRunnable
import com.bribetra.video.view.activity.EffectEditActivity
import com.bribetra.video.view.video.EditVideoActivity
import com.example.example.EffectItems

import kotlin.Unit

class EffectEditCallback (val activity: EffectEditActivity, val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(paramObject: Any?) {
        when (type) {
            0 -> {
                val string = paramObject as String
                // Type 0 ignores its string and only runs the activity's type-0 action on the UI
                // thread.
                activity.runOnUiThread(ActivityDispatchRunnable(activity, 0))
            }

            1 -> {
                val arrayList = paramObject as ArrayList<EffectItems>
                // Putting "none" at index 0 gives the list a no-effect choice in its first
                // position.
                arrayList.add(0, EffectItems(2045, "none"))

                if (arrayList.isNotEmpty()) {

                    activity.effectItems.addAll(arrayList)
                    activity.animListAdapter = AnimListAdapter(
                        activity.effectItems,
                        activity,
                        EffectEditCallback(activity, 2)
                    )
                    activity.subscriptionManager.checkSubscription(
                        EffectEditAction(activity, 2),
                        EffectEditCallback(activity, 3)
                    )
                    activity.binding.effectList.adapter = activity.animListAdapter
                    Utils.hideLoader()

                    // Only the first entry of the shared tempVideoData map is read. Image URLs are
                    // appended in model order, and a missing entry or null imageUrls adds nothing.
                    EditVideoActivity.tempVideoData.entries.firstOrNull()?.value?.forEach { model ->
                        model.imageUrls?.forEach { img ->
                            activity.videoImages.add(img)
                        }
                    }

                    activity.animSeekbarAdapter = AnimSeekbarAdapter(
                        activity.videoImages, activity,
                        EffectEditCallback(activity, 4)
                    )
                    activity.binding.animSeekBarList.adapter = activity.animSeekbarAdapter

                    // The preview starts on the first gathered image when there is one.
                    if(activity.videoImages.isNotEmpty()){
                        Glide.with(activity).load(activity.videoImages.getOrNull(0)?.image)
                            .into(activity.binding.ivAnimPreview)
                    }
                }
            }

            2 -> {
                val effect = paramObject as EffectItems
                // Applying a clicked effect goes through a subscription check first, so a locked
                // effect is not applied directly.
                activity.subscriptionManager.checkSubscription(
                    EffectEditAction(activity, 0),
                    EffectEditCallback2Helper(activity, effect, 1)
                )
            }

            3 -> {
                val effectName = paramObject as String
                activity.animListAdapter.locked = false
            }

            else -> {
                val images = paramObject as VideoImages
                Utils.hide(activity.binding.videoViewOverlay)

                Glide.with(activity).load(images.image)
                    .into(activity.binding.ivAnimPreview)

                // An image whose effect is "none" keeps position 0, which is the "none" item added
                // in type 1.
                var currentIndex = 0
                if (images.imageEffect != "none") {

                    val list = activity.effectItems
                    val targetItem = list.find {
                        val e = it.videoUrl
                        val f = if (e != null) e.split("/").last().replace(" ", "_").lowercase().take(4) else null
                        f == images.imageEffect
                    }
                    // When nothing matches, targetItem is null, the name passed is the string
                    // "null", and indexOf returns -1, which then becomes the selected position.
                    activity.setSelectedEffect(targetItem?.name.toString())

                    currentIndex = list.indexOf(targetItem)
                }

                with(activity.animListAdapter) {
                    selectedPosition = currentIndex
                    notifyDataSetChanged()
                }

            }
        }
    }
}
