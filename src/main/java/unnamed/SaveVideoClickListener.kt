/*
 * Handles a tap that copies a stored video to Downloads and then always dismisses the bottom
 * sheet. The file name is taken from the path's URI and looked up in the app's files directory. If
 * that file is missing, an error dialog is shown unless the activity is finishing. On API 29 and
 * lower, the write-storage permission is checked and requested with storageRequestCode when
 * missing; on newer versions the copy runs directly.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bribetra.video.R
import com.bribetra.video.utils.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

class SaveVideoClickListener(val path: String, context: BaseActivity, val activity: BaseActivity, val autoPlay: Boolean, val dialog: BottomSheetDialog) : View.OnClickListener {
    val context: Context = context

    override fun onClick(v: View?) {
        // Uri.parse(path).path drops any scheme, and only the last segment is kept. For example,
        // "/a/b/clip.mp4" is looked for as filesDir/clip.mp4.
        val videoStorePath = File(Uri.parse(path).path)
        val videoFile = File(context.filesDir, "${videoStorePath.name}")
        if (videoFile.exists()) {
            val osVersion = Build.VERSION.SDK_INT
            // SDK 29 and below need WRITE_EXTERNAL_STORAGE to write to Downloads; newer versions
            // skip the check.
            if (osVersion <= 29) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            activity.storageRequestCode
                        )
                    } else {
                        activity.copyFileToDownloads(
                            context,
                            File(path),
                            false
                        )
                    }
                } else {
                    // With the permission granted, the copy made from the files directory honours
                    // autoPlay.
                    activity.copyFileToDownloads(
                        context,
                        videoFile,
                        autoPlay
                    )
                }
            } else {
                activity.copyFileToDownloads(
                    context,
                    videoFile,
                    autoPlay
                )
            }
        } else {
            if (!activity.isFinishing) {
                activity.showErrorDialog(
                    activity.getString(R.string.something_went_wrong),
                    false
                )
            }
        }
        // Runs on every path, including after a permission request or an error dialog.
        dialog.dismiss()
    }

}
