/*
 * Runs one of seven callbacks for SelectMusicActivity, chosen by mode and fed one untyped
 * argument: category lists, the chosen-music result, error messages, selection changes and paged
 * music lists. Category handling counts files in the app's bgMusic folder whose names start with
 * My_Audio_. When any exist, it puts a category with id 0 named My Audio at the front. Paged lists
 * go to both musicPagingAdapter and musicPagingRoundAdapter.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribetra.video.database.models.dataClass.MusicCategoryListData
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.SelectMusicActivity
import java.io.File

/**
 * Callbacks used by [SelectMusicActivity]; [mode] selects which one runs.
 */
class MusicActivityCallback(val activity: SelectMusicActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        when (mode) {
            0 -> {
                // A null or empty list leaves the current categories and music untouched.
                val list = if (p1 != null) p1 as ArrayList<MusicCategoryListData>? else null
                if (list != null) {
                    if (list.isNotEmpty()) {
                        activity.categoryList = list
                        val filesDirPath = Utils.getFilesDirPath(activity)
                        // listFiles returns null when the bgMusic folder does not exist, which
                        // leaves the count at 0.
                        var size = File(File(filesDirPath, "bgMusic").toString()).listFiles()
                        var index = 0
                        if (size != null) {
                            for (file in size) {
                                if (file.name.startsWith("My_Audio_")) index++
                            }
                        }
                        // Local recordings exist, so show the "My Audio" category first
                        if (index > 0) activity.categoryList.add(
                            0,
                            MusicCategoryListData(0, "My_Audio_".replace("_", " "), "")
                        )

                        // With three server categories and two My_Audio_ files, the adapter shows
                        // four items and the first load is for id 0, the local category.
                        activity.musicCategoryPagingAdapter.items = activity.categoryList
                        activity.musicCategoryPagingAdapter.notifyDataSetChanged()
                        if (activity.categoryList.isNotEmpty()) {
                            activity.loadMusicList(activity.categoryList[0].id)
                        }
                    }
                }
            }

            // The result carries MusicURL and MusicId for the caller. When the screen stays open,
            // the local category is added only if no entry with id 0 exists yet, so repeated calls
            // never insert it twice.
            1 -> {
                Utils.dismissProgressDialog()
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("MusicURL", activity.musicUrl)
                        .putExtra("MusicId", activity.musicId)
                )
                if (activity.shouldFinish) {
                    activity.finish()
                } else {
                    val music = File(File(Utils.getFilesDirPath(activity), "bgMusic").toString())
                    val category = activity.categoryList.find { it.id == 0 }
                    var index = 0
                    var size = music.listFiles()
                    if (size != null) {
                        for (file in size) {
                            if (file.name.startsWith("My_Audio_")) index++
                        }
                    }
                    if (index > 0 && category == null) {
                        activity.categoryList.add(
                            0,
                            MusicCategoryListData(0, "My_Audio_".replace("_", " "), ""),
                        )
                        activity.musicCategoryPagingAdapter.items = activity.categoryList
                        activity.musicCategoryPagingAdapter.notifyDataSetChanged()
                    }
                    // The first category is highlighted and scrolled into view with a 25 pixel
                    // offset; a layout manager that is not a LinearLayoutManager throws, and that
                    // exception is only printed.
                    activity.musicCategoryPagingAdapter.selectedPosition = 0
                    activity.musicCategoryPagingAdapter.notifyDataSetChanged()
                    try {
                        (activity.binding.rvCategory.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            0,
                            25
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            2 -> {
                // A null argument throws NullPointerException here, so this mode needs a message
                // string.
                val m = (if (p1 != null) p1 as String else null)!!
                activity.showValidationDialog(m.toString(), true)
            }

            3 -> {
                val position = p1 as Int
                Utils.hideKeyboard(activity)

                // Searching is cleared for every position, but the round adapter's highlight is
                // reset only when the position is 0 or more and something is highlighted.
                activity.isSearching = false
                if (position > -1) {
                    if (activity.musicPagingRoundAdapter.selectedPosition != -1) {
                        activity.musicPagingRoundAdapter.selectedPosition = -1
                        activity.musicPagingRoundAdapter.notifyDataSetChanged()
                    }
                }
            }

            4 -> {
                val position = p1 as Int
                // Unlike mode 3, a negative position skips everything here, including hiding the
                // keyboard; otherwise progress goes back to 1 along with the highlight.
                if (position > -1) {
                    Utils.hideKeyboard(activity)

                    activity.isSearching = false

                    if (activity.musicPagingAdapter.selectedPosition != -1) {
                        activity.musicPagingAdapter.progress = 1
                        activity.musicPagingAdapter.selectedPosition = -1
                        activity.musicPagingAdapter.notifyDataSetChanged()
                    }
                }
            }

            5 -> {
                val list = if (p1 != null) p1 as PagingData<MusicListData>? else null
                // Both highlights are reset before the new data arrives, while the final branch
                // submits the same way without resetting them.
                activity.musicPagingAdapter.selectedPosition = -1
                activity.musicPagingRoundAdapter.selectedPosition = -1
                if (list != null) {
                    activity.musicPagingAdapter.submitData(activity.lifecycle, list)
                    activity.musicPagingRoundAdapter.submitData(activity.lifecycle, list)
                }
            }


            else -> {
                val list = if (p1 != null) p1 as PagingData<MusicListData>? else null
                if (list != null) {
                    activity.musicPagingAdapter.submitData(activity.lifecycle, list)
                    activity.musicPagingRoundAdapter.submitData(activity.lifecycle, list)
                }
            }
        }

    }

}
