/*
 * Handles results of activities launched from HomeScreenActivity, with kind selecting which launch
 * it serves. Kind 0 clears the fixed-music flag and opens the library only on success. Kind 1
 * applies a style chosen in another screen to the horizontal styles adapter and the activity. Any
 * other kind refreshes the music label from the music selection saved in preferences. Each branch
 * writes the parent activity's fields and views directly.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.view.activity.HomeScreenActivity
import com.bribetra.video.view.activity.LibraryActivity

class HomeScreenResultCallback(
    private val kind: Int,
    private val parentActivity: HomeScreenActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (this.kind) {
            0 -> {
                // OK and CANCELED both clear isMusicFixed, but only OK opens the library.
                if (result.resultCode == Activity.RESULT_OK) {
                    this.parentActivity.isMusicFixed = false
                    this.parentActivity.startActivity(
                        Intent(this.parentActivity, LibraryActivity::class.java)
                    )
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    this.parentActivity.isMusicFixed = false
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val stringExtra = data?.getStringExtra("CategoryName")
                    // Both extras are read before the null check; when data is null the whole
                    // branch does nothing, and otherwise a missing position extra defaults to 0.
                    val stylePosition = data?.getIntExtra("SelectedStylePosition", 0)
                    if (data != null) {
                        val styleData = IntentCompat.getParcelableExtra(data, "SelectedStyleData", StyleData::class.java)
                        with (this.parentActivity) {
                            // The previously selected item is redrawn and the position reset to
                            // -1, so no item in the horizontal list stays marked while the new
                            // style is recorded.
                            horizontalStylesAdapter.notifyItemChanged(horizontalStylesAdapter.selectedPosition)
                            horizontalStylesAdapter.selectedPosition = -1
                            // A missing CategoryName extra becomes the literal text "null" through
                            // toString rather than failing.
                            horizontalStylesAdapter.previousTypeName = stringExtra.toString()
                            horizontalStylesAdapter.selectedStyle = styleData
                            // The adapter fields are updated even when no style was sent, but
                            // setSelectedStyle only runs when the parcelable was present.
                            if (styleData != null) {
                                setSelectedStyle(stringExtra.toString(), styleData, stylePosition)
                            }
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val selectedAudio = this.parentActivity.videoAiPreferences.getSelectedMusic()
                    // A missing selection and the no-background-music entry both fall through to
                    // the none label below.
                    if (selectedAudio != null && selectedAudio.name != this.parentActivity.getString(R.string.no_background_music)) {
                        this.parentActivity.isMusicFixed = true
                        // Only the first space-separated word is shown; for example, a name "Calm
                        // Piano 2" displays as "Calm".
                        val fileName = selectedAudio.name.split(" ")[0]
                        this.parentActivity.binding.tvMusicName.text = fileName
                        return
                    }
                    this.parentActivity.binding.tvMusicName.text = this.parentActivity.getString(R.string.none)
                }
            }
        }
    }
}
