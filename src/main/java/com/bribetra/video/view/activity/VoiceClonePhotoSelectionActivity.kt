/*
 * Lets the user name a cloned voice, attach a photo to it and play the voice's audio, then uploads
 * the photo and opens a preview of the updated voice. The Done tap validates the name and photo,
 * turns any camera bitmap into a URI and starts the upload. The results come back through three
 * view model LiveData observers set up in onCreate, each handed to a VoiceClonePhotoCallback. One
 * MediaPlayer is shared by onCreate, the play toggle and the lifecycle methods. Whichever of them
 * runs first decides whether the local clone file or the voice's sample URL is played.
 */
package com.bribetra.video.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bribetra.video.R
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.databinding.ActivityVoiceClonePhotoSelectionBinding
import com.bribetra.video.databinding.ImageBottomSheetDialogBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.IntentConstant
import com.bribetra.video.utils.Utils
import com.bribetra.video.viewModel.VoiceCloneViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.MediaCompletionListener
import unnamed.StringUtils
import unnamed.VoiceCloneActivityResultHandler
import unnamed.VoiceClonePhotoCallback

class VoiceClonePhotoSelectionActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityVoiceClonePhotoSelectionBinding
    private var imageDialogBinding: ImageBottomSheetDialogBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Read from preferences in onCreate; its sample_audio_url is the source used when the play
     * toggle has to build a new player.
     */
    var voiceData: VoiceListData? = null
    /**
     * Null means no player is held. The play toggle creates one lazily, and onStop releases it and
     * sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    var imageUri: String? = null
    val viewModel by viewModel<VoiceCloneViewModel>()
    /**
     * When non-null at Done, this bitmap's URI overwrites imageUri before upload, so a camera
     * photo takes priority over any URI already stored.
     */
    var cameraImageBitmap: Bitmap? = null
    /**
     * Matched in onRequestPermissionsResult to recognise the storage permission request made from
     * the library option.
     */
    private val PERMISSION_REQUEST_CODE = 1001
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The two launchers differ only in the number passed to
     * VoiceCloneActivityResultHandler.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), VoiceCloneActivityResultHandler(this, 0)
    )

    private val captureImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), VoiceCloneActivityResultHandler(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVoiceClonePhotoSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.txtDone.setOnClickListener(this)
        binding.imgVoicePhoto.setOnClickListener(this)
        binding.clVoiceClone.setOnClickListener(this)

        // Must run before any tap, since the play toggle reads sample_audio_url from this object.
        voiceData = videoAiPreferences.getVoiceData()

        // If this local clone file exists, the player is prepared from it here. The first play tap
        // then finds a non-null player and skips loading the sample URL.
        val filePath = Utils.getFilesDirPath(this) + "/voiceClone/FinalVoiceClone_audio.mp3"

        if (File(filePath).exists() && mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(filePath)
            }
            mediaPlayer?.prepare() // Prepare the audio file
        }

        // Runs once the view model publishes updated voice data after the upload path completes.
        // The callback below is invoked even when the response is null.
        viewModel.updatedVoiceData.observe(this) { response ->

            response?.let { voiceData ->
                Utils.dismissProgressDialog()
                // The voice is passed as JSON under VOICE_DATA so the preview screen can rebuild
                // the object.
                Intent(this, ClonedVoicePreviewActivity::class.java).apply {
                    putExtra(IntentConstant.VOICE_DATA, Gson().toJson(voiceData))
                    startActivity(this)
                }
            }
            // The voice is kept as the selected one, the library is told, and this step closes.
            VoiceClonePhotoCallback(this, 0).invoke(response)
        }

        // The uploaded photo's URL goes with the name onto the voice; a null URL is dropped.
        viewModel.uploadedImageUrl.observe(this) { imageUrl ->
            StringUtils.debugLog("ImageUrl", imageUrl.toString())
            VoiceClonePhotoCallback(this, 1).invoke(imageUrl)
        }

        // Errors from the view model are routed to the same callback class with a third index.
        viewModel.errorMessage.observe(this) { error -> VoiceClonePhotoCallback(this, 2).invoke(error) }
    }

    override fun onClick(view: View?) {
        // Branches compare the tapped view by equality, which is how the bottom sheet's option
        // views, also wired to this listener, are told apart from the screen's own views.
        when (view) {
            binding.txtDone -> {
                // Only an empty name is rejected, so a name made only of spaces passes this check.
                if (binding.txtVoiceName.text?.isEmpty() == true) {
                    showValidationDialog(getString(R.string.please_enter_voice_name),true)
                } else if (binding.imgVoicePhoto.drawable.constantState == ContextCompat.getDrawable(
                        this,
                        R.drawable.placeholder_male
                    )?.constantState
                ) {
                    //Alert user to upload photo
                    showValidationDialog(getString(R.string.please_select_voice_thumbnail),true)

                } else {
                    Utils.showProgressDialog(this)

                    cameraImageBitmap?.let {
                        DebugLog.log("cameraImageBitmap :::"+it)
                        val deferredUri = viewModel.bitmapToUri(this, it)
                        // The main thread blocks until the bitmap's URI is ready, so imageUri is
                        // set before the upload call below reads it.
                        runBlocking {
                            val uri = deferredUri.await()
                            imageUri = uri.toString()
                            StringUtils.debugLog("imageUriForServer:::", imageUri.toString())
                        }
                    }

                    DebugLog.log("imageUriForServer Process :::"+imageUri)

                    // The upload result arrives asynchronously through the uploadedImageUrl
                    // observer, not as a return value.
                    viewModel.uploadImageToServer(this, imageUri.toString())
                }
            }

            binding.imgVoicePhoto -> {
                // Each tap inflates a fresh sheet and replaces the stored binding. The option
                // branches in onClick therefore match only views of the most recently shown sheet.
                imageDialogBinding = ImageBottomSheetDialogBinding.inflate(layoutInflater)
                bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogImageOptions)
                imageDialogBinding?.rootLayout?.let { bottomSheetDialog?.setContentView(it) }

                // The shared sheet layout is trimmed and its two buttons relabelled as the library
                // and camera options.
                imageDialogBinding?.editPromptText?.let { Utils.hide(it) }
                imageDialogBinding?.dividerTop?.let { Utils.hide(it) }

                imageDialogBinding?.cancelText?.setOnClickListener(this)

                imageDialogBinding?.replaceText?.text = getString(R.string.library_photo)
                imageDialogBinding?.replaceText?.setOnClickListener(this)

                imageDialogBinding?.regenerateImageText?.text = getString(R.string.camera)
                imageDialogBinding?.regenerateImageText?.background = resources.getDrawable(
                    R.drawable.top_round_corner_image_bottom_sheet_dialog_bg,
                    null
                )
                imageDialogBinding?.regenerateImageText?.setOnClickListener(this)

                bottomSheetDialog?.show()
            }

            binding.clVoiceClone -> {
                // Built from the sample URL only when no player exists, for example after onStop
                // released the one prepared from the local file. On failure the player is released
                // and nulled so the next tap retries from scratch.
                if (mediaPlayer == null) {
                    try {
                        mediaPlayer = MediaPlayer().apply {
                            setDataSource(voiceData?.sample_audio_url)
                        }
                        mediaPlayer?.prepare()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mediaPlayer?.release()
                        mediaPlayer = null
                        Toast.makeText(this, "Error playing audio", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // Set on every tap, so the listener is in place whether the player was just
                // created or reused.
                mediaPlayer?.setOnCompletionListener(MediaCompletionListener(this, 1))

                if (mediaPlayer?.isPlaying == true) {
                    // If audio is playing, pause it
                    mediaPlayer?.pause()
                    // After pausing, playback is moved to the 100 ms position, and the icon and
                    // background return to the idle look that onStop also uses.
                    mediaPlayer?.seekTo(100)
                    binding.imgVoiceAvtar.setImageResource(R.drawable.ic_new_pause)
                    binding.clVoiceClone.setBackgroundResource(R.drawable.voice_unselect_bg)

                } else {
                    // If audio is not playing, start it
                    try {
                        mediaPlayer?.start()
                        binding.clVoiceClone.setBackgroundResource(R.drawable.voice_select_bg_blue)
                        binding.imgVoiceAvtar.setImageResource(R.drawable.ic_new_play)

                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(this, "Error playing audio", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            imageDialogBinding?.replaceText -> {
                val hasPermission: Boolean
                // From Android 13 (TIRAMISU) image access is granted through READ_MEDIA_IMAGES.
                // Earlier versions need READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    hasPermission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    hasPermission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }

                // With permission already held, the gallery picker opens at once. Otherwise the
                // picker is opened from onRequestPermissionsResult after the user grants the
                // request.
                if (hasPermission) {
                    val pickImageIntent =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    pickImageIntent.type = "image/*"
                    pickImageLauncher.launch(pickImageIntent)
                    bottomSheetDialog?.dismiss()
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            PERMISSION_REQUEST_CODE
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            PERMISSION_REQUEST_CODE
                        )
                    }
                }
            }
            // The camera intent is launched without a check of the camera permission here.
            imageDialogBinding?.regenerateImageText -> {
                val captureImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                captureImageLauncher.launch(captureImageIntent)
                bottomSheetDialog?.dismiss()
            }
        }
    }

    /**
     * A grant repeats the same picker launch and sheet dismissal as the already-granted path in
     * onClick.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first entry is read because each request asks for exactly one permission. On
        // denial a message is shown and the user may tap the option again.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val pickImageIntent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                pickImageIntent.type = "image/*"
                pickImageLauncher.launch(pickImageIntent)
                bottomSheetDialog?.dismiss()
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only pauses. The player and the playing look of the UI are kept until onStop.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    /**
     * Releasing here frees the player whenever the screen is hidden, and the UI is reset to its
     * idle look. The next play tap rebuilds the player from the sample URL, not the local clone
     * file.
     */
    override fun onStop() {
        super.onStop()
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            binding.imgVoiceAvtar.setImageResource(R.drawable.ic_new_pause)
            binding.clVoiceClone.setBackgroundResource(R.drawable.voice_unselect_bg)
        }
    }

    /**
     * Releases any player still held at destruction and clears the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer?.stop()
            mediaPlayer = null
        }
    }
}
