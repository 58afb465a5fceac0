/*
 * Receives the language-list result or an error for LanguageSettingActivity, chosen by mode. Mode
 * 0 installs the list into the activity and its adapter, then restores the saved selection. Any
 * other mode closes the progress dialog and shows the error.
 */
package unnamed

import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.LanguageSettingActivity

class LanguageSettingFunction(private val activity: LanguageSettingActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null list is ignored entirely, so the progress dialog stays open in that case.
                val result = p1 as ArrayList<String?>?
                result?.let {
                    Utils.dismissProgressDialog()
                    // The activity and both adapter lists hold the same list object, so a change
                    // made in place to one is seen by all three.
                    activity.languages = it
                    activity.translateVoiceOverAdapter.languageList = it
                    activity.translateVoiceOverAdapter.filteredLanguageList = it
                    activity.translateVoiceOverAdapter.downloadedAudio = activity.downloadedAudio
                    activity.translateVoiceOverAdapter.notifyDataSetChanged()

                    activity.selectedLanguage?.let { selectedLang ->
                        if (selectedLang.isNotEmpty()) {
                            // Matches by exact string equality. For the list ["English", "Hindi"]
                            // and the selection "Hindi", index 1 becomes selectedPosition. No
                            // match or an empty selection leaves the position as it was.
                            val index = it.indexOfFirst { lang -> lang == selectedLang }
                            if (index != -1) {
                                activity.translateVoiceOverAdapter.selectedPosition = index
                                activity.translateVoiceOverAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            else -> {
                val errorMessage = p1 as String?
                Utils.dismissProgressDialog()
                // A null message is shown as the text "null".
                activity.showMessage(errorMessage.toString(), false)
            }
        }
    }
}
