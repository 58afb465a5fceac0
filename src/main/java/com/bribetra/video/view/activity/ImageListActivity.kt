package com.bribetra.video.view.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bribetra.video.R
import com.bribetra.video.adapter.ImageListAdapter
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.entity.VideoImages
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.databinding.ActivityImageListBinding
import com.bribetra.video.databinding.ImageBottomSheetDialogBinding
import com.bribetra.video.repository.VideoMainRepository
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.video.EditVideoActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.VideoProcessingViewModel
import com.bribetra.video.viewModel.getVideoCreationCountAndBannedWord
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityResultHandler2
import unnamed.CallbackAdapter
import unnamed.DialogClickListener2
import unnamed.DismissDialogClickListener
import unnamed.ImageListCallback
import unnamed.ImageListFunction
import unnamed.ProviderFunction

/**
 * The scene images of the video open in the edit screen. Tapping one opens its options: replace it
 * from the gallery, or (for subscribers; others are sent to the purchase screen) regenerate it,
 * make it from an edited prompt, or download it. Save writes the changed images back into the
 * edit screen's scenes and returns RESULT_OK; leaving with unsaved changes asks to save or
 * discard. Intent extra: "videoId" (Int, the row id of the video's VideoMain).
 */
class ImageListActivity : BaseActivity(), View.OnClickListener, SubscriptionManager.PurchaseListener {

    companion object {
        @JvmField
        var stability = 0
    }

    lateinit var binding: ActivityImageListBinding
    val viewModel: VideoProcessingViewModel by viewModel()
    lateinit var subscriptionManager: SubscriptionManager
    private val videoMainRepository: VideoMainRepository by inject()

    lateinit var imageListAdapter: ImageListAdapter
    /** Copies of the scenes' images, in scene order; edits change these until they are saved. */
    var imageList: ArrayList<VideoImages>? = null
    /** The image whose options are open. */
    var videoImages: VideoImages? = null
    var imagePrompt: String? = null
    /** The images replaced since the screen opened. */
    val updatedImages: MutableList<VideoImages> = mutableListOf()
    var videoId: Int? = null
    /** The video's row, whose style settings go with each image request. */
    var aspectRatio: VideoMain? = null
    var selectedStyle: StyleData? = null
    var prohibitedWords: List<String> = emptyList()
    var bottomSheetBinding: ImageBottomSheetDialogBinding? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    var loadingDialog: Dialog? = null
    var currentDialog: Dialog? = null

    /** The picked gallery image goes to CallbackAdapter's image-list case. */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 19)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoId = intent.getIntExtra("videoId", -1).takeIf { it != -1 }
        subscriptionManager = SubscriptionManager(this, this)
        subscriptionManager.startBillingSetup(ProviderFunction(6))

        imageList = ArrayList(EditVideoActivity.tempDataMap.entries.firstOrNull()?.value.orEmpty()
            .flatMap { scene -> scene.imageUrls.orEmpty().map { it.copy() } })
        imageListAdapter = ImageListAdapter(imageList, this, ActivityResultHandler2(this, 0))
        binding.imageList.layoutManager = GridLayoutManager(this, 2)
        binding.imageList.adapter = imageListAdapter
        if (imageList.isNullOrEmpty()) Utils.show(binding.emptyText)

        binding.imageView.setOnClickListener(this)
        binding.txtSave.setOnClickListener(this)
        onBackPressedDispatcher.addCallback(this) { leaveScreen() }

        val imageCallback = ImageListCallback(this, 0)
        viewModel.completionLiveData.observe(this) { data ->
            Utils.hide(binding.loadingView)
            Utils.hide(binding.progressLayout)
            if (data != null) Utils.show(binding.txtSave)
            imageCallback(data)
        }
        viewModel.textLiveData.observe(this, ImageListCallback(this, 1)::invoke)
        viewModel.bgMusicLiveData.observe(this) { words -> prohibitedWords = words.orEmpty() }
        lifecycleScope.launch {
            aspectRatio = videoId?.let { withContext(Dispatchers.IO) { videoMainRepository.getVideoMainById(it) } }
            selectedStyle = Utils.buildStyleData(aspectRatio)
            viewModel.getVideoCreationCountAndBannedWord()
        }
    }

    override fun onClick(v: View?) {
        val sheet = bottomSheetBinding
        if (sheet != null && v in listOf(sheet.cancelText, sheet.replaceText, sheet.editPromptText,
                sheet.regenerateImageText, sheet.downloadImageText)) {
            bottomSheetDialog?.dismiss()
        }
        when (v) {
            binding.imageView -> onBackPressedDispatcher.onBackPressed()
            binding.txtSave -> {
                Utils.showProgressDialog(this)
                saveChanges()
            }
            sheet?.replaceText -> galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            sheet?.editPromptText ->
                subscriptionManager.checkSubscriptionStatus(ImageListFunction(this, 1), ImageListCallback(this, 3))
            sheet?.regenerateImageText -> if (!Utils.isNetworkAvailable(this)) {
                showValidationDialog(getString(R.string.internet_connection), true)
            } else {
                subscriptionManager.checkSubscriptionStatus(ImageListFunction(this, 0), ActivityCallbackHandler(this, 1))
            }
            sheet?.downloadImageText ->
                subscriptionManager.checkSubscriptionStatus(ImageListFunction(this, 2), ImageListCallback(this, 2))
        }
    }

    override fun onPurchaseFinished(message: String) {}

    override fun onDestroy() {
        subscriptionManager.disconnect()
        super.onDestroy()
    }

    /** Saves the image file to the device's Downloads. */
    fun loadImage(activity: ImageListActivity, path: String, isImage: Boolean) {
        currentPath = path
        saveFileToDevice(activity, path, isImage)
    }

    /**
     * Writes the images back into the edit screen's scenes by position (the list holds them in
     * scene order) and keeps the scenes in the settings, then returns to the edit screen.
     */
    fun saveChanges() {
        val scenes = EditVideoActivity.tempDataMap.entries.firstOrNull()?.value
        var index = 0
        scenes?.forEach { scene ->
            scene.imageUrls?.let { images ->
                for (i in images.indices) imageList?.getOrNull(index++)?.let { images[i] = it }
                // A scene with a new image needs its clip made again
                if (images.any { it.updateImage }) scene.zoomVideoURL = null
            }
        }
        scenes?.let { videoAiPreferences.saveTempVideoDataList(ArrayList(it)) }
        Utils.dismissProgressDialog()
        setResult(RESULT_OK)
        finish()
    }

    /** With unsaved changes (Save shown) it asks to save or discard; otherwise it closes. */
    private fun leaveScreen() {
        if (binding.txtSave.visibility != View.VISIBLE) {
            finish()
            return
        }
        val dialog = choiceDialog(getString(R.string.save_images_title), getString(R.string.save_images_message),
            getString(R.string.save_images_discard), getString(R.string.save_images_save))
        currentDialog = dialog
        dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener(DialogClickListener2(dialog, this, 2))
        dialog.findViewById<TextView>(R.id.txtOk).setOnClickListener(DialogClickListener2(this, dialog))
        dialog.show()
    }

    /** Storage permission (Android 10 and below) for a download: granted saves, denied offers settings. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != storageRequestCode) return
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            currentPath?.let { copyFileToDownloads(this, File(it), true) }
        } else {
            val dialog = choiceDialog("", getString(R.string.storage_permission_message),
                ok = getString(R.string.open_settings))
            dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener(DismissDialogClickListener(dialog, 0))
            dialog.findViewById<TextView>(R.id.txtOk).setOnClickListener(DialogClickListener2(dialog, this, 0))
            dialog.show()
        }
    }
}

/**
 * Regenerating needs the scene's clip (the image's name with .mp4 in the app's files); without one
 * the request is not made and the user is told.
 */
suspend fun imageListOnClickFallback(activity: ImageListActivity) = withContext(Dispatchers.Main) {
    Utils.dismissProgressDialog()
    activity.showValidationDialog(activity.getString(R.string.something_went_wrong), true)
}
