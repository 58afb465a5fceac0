/*
 * Handles clicks for three unrelated kinds of view, chosen by kind, and casts the four untyped
 * arguments to the types each branch expects. Kind 1 selects a style in the horizontal style list.
 * Kind 0 confirms a duration choice made in a bottom sheet. Any other kind animates a library
 * video item and hands it to VideoLibrary2AdapterAnimationListener. Callers must pass the
 * arguments in the order the chosen branch casts them, or the click fails with a
 * ClassCastException.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import com.bribetra.video.R
import com.bribetra.video.adapter.StylesHorizontalListAdapter
import com.bribetra.video.adapter.VideoLibrary2Adapter
import com.bribetra.video.adapter.VideoLibrary2AdapterAnimationListener
import com.bribetra.video.adapter.VideoLibrary2AdapterUnlockTask
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.databinding.ItemHorizontalListStylesBinding
import com.bribetra.video.databinding.ItemListLibraryBinding
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.HomeScreenActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class ClickActionListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int
) : View.OnClickListener {

    // Used by the style list; the Int argument is ignored.
    constructor(
        first: StylesHorizontalListAdapter,
        second: StylesHorizontalListAdapter.StylesHorizontalItemHolder,
        adapte: Int,
        third: ItemHorizontalListStylesBinding,
        fourth: StyleData
    ) : this(first, second, third, fourth, 1)

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val adapter = first as StylesHorizontalListAdapter
                val holder = second as StylesHorizontalListAdapter.StylesHorizontalItemHolder
                val binding = third as ItemHorizontalListStylesBinding
                val styleData = fourth as StyleData

                // Releases and clears the adapter's single preview player before the selection
                // moves, and the clicked row's image is shown with its player view hidden.
                adapter.currentPlayer?.release()
                adapter.currentPlayer = null
                // The previous position is kept so that both the old and the new row can be
                // rebound. For example, moving from row 2 to row 5 calls notifyItemChanged(2) and
                // then notifyItemChanged(5).
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.absoluteAdapterPosition
                adapter.selectedStyle = null

                Utils.show(binding.imgCategory)
                Utils.hide(binding.exoPlayerView)

                // In CategoryList and SeeAllType lists no rows are rebound here, though the
                // selection fields are still updated.
                if (adapter.typeOfItem != "CategoryList" && adapter.typeOfItem != "SeeAllType") {
                    adapter.notifyItemChanged(previousPosition)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }

                // The listener receives previousTypeName when it is set and otherwise the name of
                // the style's first category, so styleCategories must not be empty in that case.
                if (!adapter.previousTypeName.isNullOrBlank()) {
                    adapter.categoryStyleSelectListener?.onStyleSelected(
                        adapter.previousTypeName.toString(),
                        styleData,
                        false,
                        adapter.selectedPosition
                    )
                } else {
                    adapter.categoryStyleSelectListener?.onStyleSelected(
                        styleData.styleCategories[0].name.toString(),
                        styleData,
                        false,
                        adapter.selectedPosition
                    )
                }
            }

            0 -> {
                val selectedPosition = first as Ref.IntRef
                val items = second as List<*>
                val activity = third as HomeScreenActivity
                val bottomSheetDialog = fourth as Ref.ObjectRef<*>

                // A position of -1 means nothing was picked, so nothing is saved and the label
                // falls back to the _30_sec string. Otherwise the chosen item is saved under
                // selected_durations and shown in txtDuration.
                if (selectedPosition.element != -1) activity.videoAiPreferences.putString(
                    "selected_durations",
                    items[selectedPosition.element] as String
                ).also {
                    activity.binding.txtDuration.text = items[selectedPosition.element] as String
                } else {
                    selectedPosition.element = -1
                    activity.binding.txtDuration.text = activity.getString(R.string._30_sec)
                }
                // Both paths clear isNavigating and dismiss the sheet, whether or not a choice was
                // made.
                activity.isNavigating = false
                (bottomSheetDialog.element as BottomSheetDialog).dismiss()
            }

            else -> {
                val adapter = first as VideoLibrary2Adapter
                val binding = second as ItemListLibraryBinding
                val video = third as VideoMain
                val holder = fourth as VideoLibrary2Adapter.VideoLibraryHolder
                // clickLocked drops repeated taps until the unlock task runs. The delete frame is
                // hidden and the item shrinks to 90% on both axes over 200 ms.
                if (!adapter.clickLocked) {
                    adapter.clickLocked = true
                    Utils.hide(binding.frameDeleteLayout)
                    val scaleXDown = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f)
                    val scaleYDown = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f)
                    scaleXDown.duration = 200
                    scaleYDown.duration = 200
                    // Only the X animator carries the listener, so the follow-up work is attached
                    // once. The view must be non-null here.
                    scaleXDown.addListener(VideoLibrary2AdapterAnimationListener(adapter, video, holder, view!!))
                    scaleXDown.start()
                    scaleYDown.start()
                }
                // The unlock is posted on the main looper 2000 ms later on every click, including
                // taps dropped by the lock.
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(VideoLibrary2AdapterUnlockTask(adapter), 2000)
            }
        }
    }
}
