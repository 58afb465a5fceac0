/*
 * Runs one of two actions for LauncherScreen1Fragment. Mode 0 swaps the fragment container to a
 * new LauncherScreen2Fragment, and any other mode stores the isRating flag as true.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.bribetra.video.R
import com.bribetra.video.view.fragment.LauncherScreen1Fragment
import com.bribetra.video.view.fragment.LauncherScreen2Fragment

class LauncherScreenTask(private val fragment: LauncherScreen1Fragment, private val mode: Int): () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> try {
                fragment.let {
                    // The activity is null when the fragment is not attached, and in that case no
                    // transaction is made.
                    val fragmentManager: FragmentManager? = it.activity?.supportFragmentManager
                    fragmentManager?.let { fragManager ->
                        val fragmentTransaction = fragManager.beginTransaction()
                        fragmentTransaction.replace(R.id.fragmentContainer, LauncherScreen2Fragment())
                        fragmentTransaction.commit()
                    }
                }
            } catch (e: Exception) {
                // commit throws IllegalStateException once the host has saved its state. That
                // exception and any other are logged here, and the screen stays as it is.
                e.printStackTrace()
            }
            else -> {
                fragment.videoAiPreferences.putBoolean("isRating",true)
            }
        }
    }
}
