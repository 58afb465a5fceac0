/*
 * Handles a click in one of three ways, chosen by switchAction, which each constructor sets.
 * Action 0 dismisses a bottom sheet and shares the same-named copy of an image or video from the
 * app's files directory through a FileProvider chooser. Action 1 checks the state of a voice-over
 * row. Any other value dismisses a dialog, can finish the activity, then runs a callback. The
 * untyped fields target, context and payload are cast back in each branch, so what the constructor
 * stored must match what that branch expects.
 */
package unnamed

import java.io.File

class ActionClickListener : android.view.View.OnClickListener {
    val isImage: kotlin.Boolean
    val switchAction: kotlin.Int
    val payload: kotlin.Any?
    val target: kotlin.Any?
    val context: kotlin.Any?

    constructor(dialog: android.app.Dialog, isImage: kotlin.Boolean, context: android.content.Context, action: kotlin.Any?, switchAction: kotlin.Int) {
        // Branch 0 needs a BottomSheetDialog and a String path as action, and other values need a
        // Function0 or null as action, or the casts in onClick throw.
        this.switchAction = switchAction
        this.target = dialog
        this.isImage = isImage
        this.context = context
        this.payload = action
    }

    /**
     * Always selects branch 1: binding goes into target, adapter into context and ids into
     * payload, and position is not stored.
     */
    constructor(isImage: kotlin.Boolean, binding: com.bribetra.video.databinding.ItemListTranslateVoiceBinding, adapter: com.bribetra.video.adapter.TranslateVoiceOverAdapter, position: kotlin.Int, ids: kotlin.String?): super() {
        this.switchAction = 1
        this.isImage = isImage
        this.target = binding
        this.context = adapter
        this.payload = ids
    }

    override fun onClick(view: android.view.View?) {
        val action = this.payload
        val flag = this.isImage
        val target = this.target
        val adapter = this.context
        when(switchAction) {
            0 -> {
                // A plain Dialog or a non-String action here throws ClassCastException.
                val dialog = target as com.google.android.material.bottomsheet.BottomSheetDialog
                val context1 = adapter as android.content.Context
                val videoPath = action as kotlin.String
                dialog.dismiss()
                val missingPath: kotlin.String

                if (flag) {
                    val uri = android.net.Uri.parse(videoPath)
                    val file = File(uri.path!!)
                    val fileName = file.name
                    val fileNameNew = File(com.bribetra.video.utils.Utils.getFilesDirPath(context1),  fileName)
                    if(fileNameNew.exists()){
                        // The authority must match a declared FileProvider, and getUriForFile
                        // throws IllegalArgumentException for a file outside that provider's
                        // configured paths.
                        val shareableUri = androidx.core.content.FileProvider.getUriForFile(context1, context1.packageName + ".fileprovider", fileNameNew)
                        val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                            type = "image/*"
                            putExtra(android.content.Intent.EXTRA_STREAM, shareableUri)
                            putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing Image")
                            addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        context1.startActivity(android.content.Intent.createChooser(shareIntent, "Share Image"))
                        return
                    }
                    missingPath = fileNameNew.absolutePath
                } else {
                    val uri = android.net.Uri.parse(videoPath)
                    val file = File(uri.path!!)
                    val fileName = file.name
                    val fileNameNew = File(com.bribetra.video.utils.Utils.getFilesDirPath(context1),  fileName)
                    if(fileNameNew.exists()){
                        try {
                            val shareableUri = androidx.core.content.FileProvider.getUriForFile(context1, context1.packageName + ".fileprovider", fileNameNew)
                            val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                                type = "video/*"
                                putExtra(android.content.Intent.EXTRA_STREAM, shareableUri)
                                putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing Video")
                                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            // Before the chooser opens, every package whose activity resolves the
                            // send intent is granted read and write access to the content URI.
                            val resInfoList = context1.packageManager.queryIntentActivities(shareIntent, 0)
                            for (resolveInfo in resInfoList) {
                                val packageName = resolveInfo.activityInfo.packageName
                                context1.grantUriPermission(packageName, shareableUri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            }
                            context1.startActivity(android.content.Intent.createChooser(shareIntent, "Share Video"))
                        } catch (ex: kotlin.Exception) { ex.printStackTrace() }
                        // Returns whether or not sharing threw, so the debug log below runs only
                        // when the copy is absent.
                        return
                    }
                    missingPath = fileNameNew.absolutePath
                }
                // Reached only when no copy exists, so nothing is shared and the user gets no
                // message.
                StringUtils.debugLog("File not exist: :::::: ", missingPath)
            }
            1 -> {
                val binding = target as com.bribetra.video.databinding.ItemListTranslateVoiceBinding
                val voiceAdapter = adapter as com.bribetra.video.adapter.TranslateVoiceOverAdapter
                // The check needs all three conditions: an image item, a voiceIcon rotated exactly
                // 180 degrees, and an adapter listener that is set.
                if (flag && binding.voiceIcon.rotation == 180.0f && voiceAdapter.listener != null) {
                    // Only requires the item id to be present
                    (action as kotlin.String?)!!
                }
            }
            else->{
                val dialog = target as android.app.Dialog
                val context1 = adapter as android.content.Context
                // A failure while dismissing or finishing is printed and does not stop the
                // callback below. finish runs only when isImage is true and the context is an
                // Activity.
                try{
                    dialog.dismiss()
                    if (flag && context1 is android.app.Activity) context1.finish()
                }catch (e: kotlin.Exception){
                    e.printStackTrace()
                }
                (action as kotlin.Function0<*>?)?.invoke()
            }
        }
    }
}
