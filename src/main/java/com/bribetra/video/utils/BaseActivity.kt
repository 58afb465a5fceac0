/*
 * Gives the activities that extend it shared helpers: a lifecycle-bound search that drops
 * superseded results, copying a media file into the public Downloads folder, a bottom sheet
 * offering save and share for one file, and two modal message dialogs. Saving runs
 * saveFileToDevice, which may request storage permission, then copyFileToDownloads. That ends in
 * showValidationDialog on success or showErrorDialog on failure. The isImageOrVideo flag runs
 * through all of these, with true meaning image and false meaning video. The dialog field holds
 * the latest error dialog, and both preference properties read one lazily injected instance.
 */
package com.bribetra.video.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bribetra.video.R
import com.bribetra.video.databinding.ImageBottomSheetDialogBinding
import com.bribetra.video.utils.Utils.hide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import unnamed.ActionClickListener
import unnamed.BottomSheetDismissListener
import unnamed.DialogConfirmClickListener
import unnamed.DialogDismissClickListener
import unnamed.SaveVideoClickListener

open class BaseActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds only the most recent error dialog, because each showErrorDialog call replaces it.
     * showValidationDialog keeps its dialog in a local instead.
     */
    var dialog: Dialog? = null
    /**
     * Sent with the WRITE_EXTERNAL_STORAGE request in saveFileToDevice, so the permission result
     * can be told apart from other requests.
     */
    val storageRequestCode = 1001
    var currentPath: String? = null

    /**
     * Both properties delegate to this one Lazy, so Koin resolves VideoAiPreferences once, on the
     * first read of either, and both return the same instance.
     */
    private val preferencesLazy: Lazy<VideoAiPreferences> = KoinJavaComponent.inject(VideoAiPreferences::class.java)
    val preferences by preferencesLazy
    val videoAiPreferences by preferencesLazy

    /**
     * The running search and the list it last observed; replaceSearch swaps both together.
     */
    private var searchJob: Job? = null
    private var searchLiveData: LiveData<*>? = null

    /**
     * Starts a search in place of the one before: that search's job is cancelled and its list's
     * observer removed, so a slower earlier answer cannot replace the latest results. [then] runs
     * once the new list is observed.
     */
    fun <T> replaceSearch(search: suspend () -> LiveData<T>, observer: Observer<in T>, then: () -> Unit = {}) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            val liveData = search()
            // Throws CancellationException if a newer call cancelled this job while search() was
            // suspended, so a stale list is never observed.
            ensureActive()
            // Removes every observer this activity has on the previous list, not only the observer
            // passed with it.
            searchLiveData?.removeObservers(this@BaseActivity)
            searchLiveData = liveData
            liveData.observe(this@BaseActivity, observer)
            // Runs on the main thread of lifecycleScope, and only when the job was not cancelled
            // before observing.
            then()
        }
    }

    /**
     * currentPlayVideoPath must be non-null, since the File constructor throws
     * NullPointerException on a null path. On API 29 and below without the permission, this call
     * only sends the request and copies nothing.
     */
    fun saveFileToDevice(context: Context, currentPlayVideoPath:String?, isImageOrVideo : Boolean) {

        // SDK_INT <= Q means Android 10 or earlier: API 29 takes this branch and API 30 takes the
        // else.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // For Android 10 and below, check and request WRITE_EXTERNAL_STORAGE permission
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request the permission
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        storageRequestCode
                    )
                } else {
                    // Permission is already granted, copy the file
                    copyFileToDownloads(context, File(currentPlayVideoPath),isImageOrVideo)
                }
            } else {
                // Permission is already granted, copy the file
                copyFileToDownloads(context, File(currentPlayVideoPath),isImageOrVideo)
            }
        } else {
            // For Android 11 and above, Scoped Storage is enabled, and permission is not required.
            // You may directly copy the file.
            copyFileToDownloads(context, File(currentPlayVideoPath),isImageOrVideo)
        }
    }

    /**
     * Records the path in currentPath and reuses the sheet layout for one file. The regenerate row
     * and bottom divider are hidden, the edit-prompt row becomes Save to device and the replace
     * row becomes Share image or Share video depending on isImageOrVideo.
     */
    fun showImageOptionsSheet(activity: BaseActivity, currentPlayVideoPath:String, isImageOrVideo:Boolean) {
        currentPath = currentPlayVideoPath
        val sheetBinding = ImageBottomSheetDialogBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogImageOptions)
        bottomSheetDialog.setContentView(sheetBinding.root)

        sheetBinding.cancelText.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 0))
        sheetBinding.regenerateImageText.hide()
        sheetBinding.dividerBottom.hide()
        sheetBinding.editPromptText.text = getString(R.string.save_to_device)
        sheetBinding.editPromptText.setOnClickListener(SaveVideoClickListener(currentPlayVideoPath,activity, this, isImageOrVideo, bottomSheetDialog))

        if (isImageOrVideo) {
            sheetBinding.replaceText.text = getString(R.string.share_image)
        }else{
            sheetBinding.replaceText.text = getString(R.string.share_video)
        }

        sheetBinding.replaceText.setOnClickListener(ActionClickListener(bottomSheetDialog,isImageOrVideo,activity,currentPlayVideoPath, 0))
        bottomSheetDialog.show()
    }

    fun showErrorDialog(message: String?, isFatalError: Boolean) {
        // Builds a new dialog each call that neither outside touches nor the back button can
        // dismiss. The OK button, wired to DialogConfirmClickListener with isFatalError, is the
        // only control given a listener.
        dialog = Dialog(this)
        dialog?.window?.decorView?.setBackground(ColorDrawable(Color.TRANSPARENT))

        // inflate and adjust layout
        dialog?.setContentView(R.layout.custom_validation_dialog_without_title)
        dialog?.setCanceledOnTouchOutside(false) // Prevent dismissing on touches outside the dialog
        dialog?.setCancelable(false) // Prevent back button dismiss

        val lp = WindowManager.LayoutParams()
        // Copies the window's current attributes so that only gravity changes when they are
        // assigned back below. The dialog must have a window, or !! throws.
        lp.copyFrom(dialog!!.window!!.attributes)
        lp.gravity = Gravity.CENTER

        val txtValidationMessage = dialog?.findViewById<TextView>(R.id.txtValidationMessage)
        txtValidationMessage?.text = message

        val txtOk = dialog?.findViewById<TextView>(R.id.txtOk)
        txtOk?.setTextColor(resources.getColor(R.color.sky_blue, null))
        txtOk?.setOnClickListener(DialogConfirmClickListener(this, isFatalError))

        dialog?.window?.attributes = lp

        if (!dialog!!.isShowing) {
            dialog!!.show()
        } else {
            dialog!!.dismiss()
        }
    }

    /**
     * Each call creates and shows a separate dialog that cannot be cancelled, so repeated calls
     * stack dialogs. OK is handled by DialogDismissClickListener with isSuccess.
     */
    fun showValidationDialog(message: String, isSuccess: Boolean) {
        val dialog =
            Dialog(this)
        dialog.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        dialog.setContentView(R.layout.custom_validation_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.gravity = Gravity.CENTER

        // Unlike showErrorDialog, these views are used without null checks, so the layout must
        // contain txtValidationMessage and txtOk.
        val tvMessage = dialog.findViewById<TextView>(R.id.txtValidationMessage)
        tvMessage.text = message
        val tvOk = dialog.findViewById<TextView>(R.id.txtOk)
        tvOk.setOnClickListener(DialogDismissClickListener(dialog, isSuccess, this))
        dialog.window!!.attributes = layoutParams
        dialog.show()
    }

    /**
     * Copies sourceFile byte for byte into the public Downloads directory under the same name, and
     * FileOutputStream overwrites any file already there. It then asks the media scanner to index
     * the copy. Success shows the validation dialog and returns. A missing source, a missing
     * Downloads directory or any exception falls through to the error dialog.
     */
    fun copyFileToDownloads(context: Context, sourceFile: File, isImageOrVideo:Boolean) {


        if (isImageOrVideo) {
            if (sourceFile.exists()) {
                val fileName = sourceFile.name
                val downloadsDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (downloadsDirectory != null && downloadsDirectory.exists()) {
                    val destinationFile = File(downloadsDirectory, fileName)
                    val isCopied = try {
                        FileInputStream(sourceFile).use { input ->
                            FileOutputStream(destinationFile).use { output ->
                                input.copyTo(output)
                            }
                        }

                        // Runs after both use blocks have closed the streams, so the scanner sees
                        // the finished file; the MIME type is always image/png in this branch.
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(destinationFile.absolutePath),
                            arrayOf("image/png"),
                            null
                        )
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (isCopied) {
                        showValidationDialog(getString(R.string.image_saved_successfully), true)
                        return
                    }
                }
            }
            showErrorDialog(getString(R.string.something_went_wrong), false)
        } else {
            if (sourceFile.exists()) {
                val fileName = sourceFile.name
                val downloadsDirectory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (downloadsDirectory != null && downloadsDirectory.exists()) {
                    val destinationFile = File(downloadsDirectory, fileName)
                    val isCopied = try {
                        FileInputStream(sourceFile).use { input ->
                            FileOutputStream(destinationFile).use { output ->
                                input.copyTo(output)
                            }
                        }

                        // Scan the downloaded file to update the gallery
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(destinationFile.absolutePath),
                            arrayOf("video/mp4"),
                            null
                        )
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Only the video branch reports to Crashlytics, and it wraps the message
                        // in a new Exception, so the reported stack trace starts here.
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Save to device error :  ${e.message}"))
                        false
                    }
                    if (isCopied) {
                        // The video branch shows no dialog once the activity is finishing, while
                        // the image branch shows its dialogs without that check.
                        if (!isFinishing) {
                            showValidationDialog(getString(R.string.video_saved_successfully), true)
                        }
                        return
                    }
                }
            }
            if(!isFinishing)
                showErrorDialog(getString(R.string.something_went_wrong), false)
        }
    }

    /**
     * The message in the validation dialog, which only closes it; the flag goes on as
     * enableRatingCount. Read by the account, sign-up, language and library screens' callbacks.
     */
    fun showMessage(message: String, enableRatingCount: Boolean) =
        Utils.showValidationMessageWithDefaults(this, message, enableRatingCount)
}
