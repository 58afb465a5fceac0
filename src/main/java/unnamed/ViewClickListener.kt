/*
 * Click listener whose kind decides how target is cast and what runs. The cases are finishing the
 * error screen, reopening the home prompt for editing, stepping through the launcher screens,
 * guarding a click callback against repeats, and asking before leaving voice recording. Kinds
 * without a branch, such as 0 or 2, do nothing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.bribetra.video.R
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ErrorActivity
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.VoiceCloneRecordActivity
import com.bribetra.video.view.fragment.LauncherScreen1Fragment
import com.bribetra.video.view.fragment.LauncherScreen2Fragment

class ViewClickListener(
    val target: Any,
    val kind: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = target as ErrorActivity
                activity.finish()
            }

            3 -> {
                val activity = target as HomeScreenActivity
                activity.binding.edtPrompt.isCursorVisible = true
                // The cursor is shown at once, and HomeScreenRunnable kind 1 runs 200 ms later on
                // the current looper. That looper must exist, as it does on the main thread where
                // clicks arrive.
                Handler(Looper.myLooper()!!).postDelayed(HomeScreenRunnable(1, activity), 200)
            }

            4 -> {
                val fragment = target as LauncherScreen1Fragment
                // The first click on an attached fragment sets isLoaded and shows the rating
                // dialog with LauncherScreenTask kinds 0 and 1. Later clicks replace the container
                // with LauncherScreen2Fragment.
                if (fragment.isAdded && !fragment.isLoaded) {
                    fragment.isLoaded = true
                    Utils.showRatingDialog(
                        fragment.requireContext(),
                        LauncherScreenTask(fragment, 0),
                        LauncherScreenTask(fragment, 1)
                    )
                } else if (fragment.isAdded) {
                    if (fragment.activity != null) {
                        val fragmentManager = fragment.activity!!.supportFragmentManager
                        if (fragmentManager != null) {
                            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                            transaction.replace(R.id.fragmentContainer, LauncherScreen2Fragment())
                            transaction.commit()
                        }
                    }
                }
            }

            9 -> {
                val mode: Function1<View, Unit?> = target as Function1<View, Unit?>
                // a view counts as clicked once it is marked in the map
                val isVisible: Boolean? = Utils.viewVisibilityMap.get(view)
                // Only the first click on a view runs the callback. Later clicks are dropped for
                // as long as that view's entry in the map stays true.
                if (isVisible != true) {
                    Utils.viewVisibilityMap.put(view, true)
                    mode.invoke(view)
                }
            }

            10 -> {
                val activity = target as VoiceCloneRecordActivity
                // A confirmation dialog appears when progress was saved or recordedCount is above
                // 1. With recordedCount at 1 and nothing saved, the screen just closes.
                if (activity.isSaved || activity.recordedCount > 1) {
                    Utils.showValidationDialog(
                        activity,
                        "",
                        activity.getString(R.string.save_progress),
                        activity.getString(R.string.yes),
                        activity.getString(R.string.no),
                        activity.resources.getColor(R.color.sky_blue, null),
                        activity.resources.getColor(R.color.sky_blue, null),
                        VoiceCloneDialogAction(activity, 1),
                        VoiceCloneDialogAction(activity, 2)
                    )
                } else {
                    activity.finish()
                }
            }
        }
    }
}
