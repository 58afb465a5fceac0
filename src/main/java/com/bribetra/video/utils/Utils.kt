/*
 * Bundles app-wide helpers in one singleton: prompt and text cleanup, building StyleData and
 * scene-to-image requests from a stored VideoMain, dialogs and a bottom sheet, keyboard and
 * network checks, and the View visibility extensions that the animation listeners import. Because
 * it is an object, its mutable fields are shared by every caller: progressDialog,
 * customProgressDialog, progressCounter, dotIndex and two main-looper handlers. showCustomProgress
 * starts a ring ticker and the dot runnable, and hideCustomProgress (or hideLoader) must follow to
 * finish the ring and dismiss it. Gson and VideoAiPreferences are resolved lazily from Koin on
 * first use, so Koin must be started before the helpers that read them run.
 */
package com.bribetra.video.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dinuscxj.progressbar.CircleProgressBar
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.AnimListDataClass
import com.bribetra.video.database.models.dataClass.ColorsListClass
import com.bribetra.video.database.models.dataClass.FontsListClass
import com.bribetra.video.database.models.dataClass.Lora
import com.bribetra.video.database.models.dataClass.SDDataModel
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.database.models.requestModels.SceneToImageConvertRequestModel
import com.bribetra.video.database.models.responseModels.AudioToTextTSSegments
import com.bribetra.video.database.models.responseModels.MusicListData
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.github.ybq.android.spinkit.style.FadingCircle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import java.util.Locale
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent

object Utils {
    /**
     * Puts replaceText in place of the literal "(USER INPUT)" placeholder, then deletes the listed
     * words where they stand alone. Matching is case-sensitive, so "Kids" survives, and the spaces
     * around a removed word stay: "a kid runs" becomes "a  runs". Null input gives null.
     */
    fun sanitizePrompt(userInput: String?, replaceText: String): String? {
        // The placeholder is filled in first, so the word filter below also strips those words
        // from the inserted replaceText, not only from the template.
        val sanitizedInput = userInput?.replace("(USER INPUT)", replaceText)

        val badWords = listOf("child", "children", "kid", "kids")
        // The \b on both sides restricts matches to whole words, so "kidney" or "childhood" are
        // left alone. For "children", the "child" branch fails at the closing \b and the longer
        // alternative is tried.
        val regex = Regex("\\b(${badWords.joinToString("|")})\\b")
        return sanitizedInput?.replace(regex, "")
    }

    /**
     * Holds the last animation loaded by showFollowUpQuestions; each call replaces it.
     */
    private var showBlurAnimation: Animation? = null
    /**
     * Sets each passed view to false in viewVisibilityMap, resetting any view that is already a
     * key.
     */
    fun registerViews(vararg views: View) {
        views.forEach { viewVisibilityMap[it] = false }
    }
    /**
     * Appends a blank line after every second sentence end. Example: "A. B! C? D." gives "A. B!
     * \n\nC? D.\n\n". The first match keeps its ". ", the second adds "\n\n" after "! ", and the
     * third matches only "?". The fourth adds "\n\n" after the final ".". Null gives null.
     */
    fun addNewlinesAfterSentences(input: String?): String? {
        if (input == null) return null
        var counter = 0
        // The first alternative takes a mark together with its following space. "?" appears only
        // in the second alternative, so "? " matches just the "?" and the space stays with the
        // next sentence's text. A closing double quote right after a mark is kept inside the
        // match.
        val regex = Regex("([.!\u0964] )|([.!\u0964?]\"?)")
        val matches = regex.findAll(input)
        var lastIndex = 0

        return buildString {
            for (match in matches) {
                append(input, lastIndex, match.range.first) // Add text up to this sentence end
                // Counts matches, not real sentences, so a run like "..." counts as three ends.
                counter++
                if (counter % 2 == 0) {
                    append(match.value).append("\n\n") // Add newline after every second sentence
                } else {
                    append(match.value) // Just add the sentence
                }
                lastIndex = match.range.last + 1 // Move past the matched sentence
            }

            // Add remaining text if any
            if (lastIndex < input.length) {
                // Text after the last mark, such as an unterminated final sentence, is copied
                // unchanged.
                append(input, lastIndex, input.length)
            }
        }
    }
    /**
     * Views mapped to a visibility flag; registerViews only ever writes false into it.
     */
    val viewVisibilityMap = mutableMapOf<View, Boolean>()
    /**
     * Resolved from Koin on the first read of .value; convertJsonToTextImageArray uses it.
     */
    val gsonLazy: Lazy<Gson> = KoinJavaComponent.inject(Gson::class.java)
    /**
     * Private, and read here only by pauseJobUntilBooleanIsTrue. generateRequestForSceneToImage
     * takes its preferences as a parameter instead.
     */
    private val preferencesLazy: Lazy<VideoAiPreferences> = KoinJavaComponent.inject(VideoAiPreferences::class.java)
    private var blurAnimation: Animation? = null
    /**
     * Four fixed entries in this order, each pairing a preview drawable with its label; index 0 is
     * the "none" entry.
     */
    val animationList = listOf(
        AnimListDataClass(R.drawable.img_none, "none"),
        AnimListDataClass(R.drawable.img_smoke, "Smoke"),
        AnimListDataClass(R.drawable.img_white_dust, "White Dust"),
        AnimListDataClass(R.drawable.img_spark, "Spark")
    )

    /**
     * Rebuilds a StyleData from the style, voice and music fields stored on a VideoMain. With null
     * videoData every field of the result is null. It has a side effect: when videoData.sdData is
     * null, empty or contains "null", the passed object's sdData is overwritten with freshly
     * formatted SD data, so the caller's entity changes.
     */
    fun buildStyleData(videoData: VideoMain?): StyleData {
        // A lora entry exists only when a name is set; a missing weight becomes 0.0 here, unlike
        // generateRequestForSceneToImage, which requires a weight.
        val loraList = if (videoData?.styleLoraName.isNullOrEmpty()) {
            arrayListOf()
        } else {
            arrayListOf(
                Lora(
                    videoData?.styleLoraName.toString(),
                    videoData?.styleLoraWeight ?: 0.0
                )
            )
        }

        var sdData: String? = null
        var saveVoiceData: VoiceListData? = null
        var saveMusicData: MusicListData? = null

        if (videoData != null) {
            // Snapshot of the stored style settings, with a missing seed turned into -1. It is
            // only used when sdData has to be regenerated.
            val saveSdData = SDDataModel(
                videoData.styleSdDataId.toString(),
                videoData.styleName,
                videoData.stylePrompt,
                videoData.styleNegativePrompt,
                videoData.styleModel,
                videoData.styleSteps,
                videoData.styleWidth,
                videoData.styleHeight,
                videoData.styleSeed ?: -1,
                videoData.styleCameraMotion,
                videoData.styleCameraMotionStrength,
                videoData.styleCFGScale,
                loraList,
                videoData.styleKenBurn
            )

            // Generate and set formatted SD data if missing or containing "null"
            val currentSdData = videoData.sdData
            // contains is a substring test, so any stored text with "null" anywhere in it, for
            // example a serialized field holding null, triggers regeneration, not only the literal
            // value "null".
            if (currentSdData.isNullOrEmpty() || currentSdData.contains("null")) {
                videoData.sdData = StyleData().setFormattedSDData(saveSdData)
            }
            // Read back after the possible write, so the result carries the regenerated value
            // rather than the old one.
            sdData = videoData.sdData

            // Assign voice data if fields are not null
            val voiceStability = videoData.voiceStability
            // Copying into local vals lets the null checks below smart-cast these values, whatever
            // the property declarations on VideoMain are.
            val voiceId = videoData.voiceId
            val voiceSimilarityBoost = videoData.voiceSimilarityBoost
            val voiceType = videoData.voiceType

            // Voice data needs all four fields. The remaining fields get empty or default values.
            if (voiceStability != null && voiceId != null && voiceSimilarityBoost != null && voiceType != null) {
                saveVoiceData = VoiceListData(
                    voice_id = voiceId,
                    name = voiceType,
                    sample_audio_url = "",
                    id = "",
                    image_url = "",
                    is_active = false,
                    stability = voiceStability,
                    similarity_boost = voiceSimilarityBoost
                )
            }

            // Assign music data if fields are not null
            val musicId = videoData.musicId
            val musicUrl = videoData.bgMusicUrl

            // Music is set only when both an id and a URL exist. The other MusicListData fields
            // get an empty string, null, 0 or the literal text "null".
            if (musicId != null && musicUrl != null) {
                saveMusicData = MusicListData(
                    "",
                    musicId,
                    musicUrl,
                    null,
                    0,
                    "null",
                    "null"
                )
            }
        }

        // id and name come straight from videoData and are null when it is null; sdData, voice and
        // music stay null unless set above.
        return StyleData(
            id = videoData?.styleId,
            name = videoData?.styleName,
            sdData = sdData,
            voice = saveVoiceData,
            music = saveMusicData,
        )

    }

    /**
     * Sets the border paint and the fill paint to the same Paint.Align so the outline and the text
     * line up. Only exact lowercase "left" and "right" are recognised. Any other value, "Left"
     * included, centres the text and stores an empty alignment string.
     */
    fun setTextAlignment(tvOverlay: BorderedTextView, Alignment: String) {
        when (Alignment) {
            "left" -> {
                tvOverlay.textBorderPaint.textAlign = Paint.Align.LEFT
                tvOverlay.textPaint.textAlign = Paint.Align.LEFT
                tvOverlay.alignment = "left"
            }

            "right" -> {
                tvOverlay.textBorderPaint.textAlign = Paint.Align.RIGHT
                tvOverlay.textPaint.textAlign = Paint.Align.RIGHT
                tvOverlay.alignment = "right"
            }

            else -> {
                tvOverlay.textBorderPaint.textAlign = Paint.Align.CENTER
                tvOverlay.textPaint.textAlign = Paint.Align.CENTER
                tvOverlay.alignment = ""
            }
        }
    }

    /**
     * Pins all four edges of the overlay to its parent ConstraintLayout. This throws if the
     * overlay has no parent or a parent of another type. The overlay must also have an id, because
     * ConstraintSet addresses views by id.
     */
    fun constrainToParent(tvOverlay: BorderedTextView) {
        val layout = tvOverlay.parent as ConstraintLayout // Get parent layout
        val constraintSet = ConstraintSet().apply {
            // Starts from the layout's current constraints so the other children keep theirs;
            // applyTo then rewrites only what changed.
            clone(layout)

            // Clear previous constraints
            clear(tvOverlay.id, ConstraintSet.TOP)
            clear(tvOverlay.id, ConstraintSet.BOTTOM)
            clear(tvOverlay.id, ConstraintSet.START)
            clear(tvOverlay.id, ConstraintSet.END)

            // Apply new constraints to the parent
            connect(tvOverlay.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(tvOverlay.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(tvOverlay.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(tvOverlay.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        constraintSet.applyTo(layout) // Apply constraints to parent
    }

    /**
     * Hides the layout and resets the shared dotIndex, but only when the layout is non-null and
     * currently VISIBLE; otherwise nothing changes.
     */
    fun hideBufferingDots(layout: ConstraintLayout?) {
        if (layout != null && layout.visibility == View.VISIBLE) {
            layout.visibility = View.GONE
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    if (dotIndex == 4) {
                        dotIndex = 0
                    }
                    val dots = ".".repeat(dotIndex % 4)
                    val txtDot = layout.findViewById<TextView>(R.id.txtDot)
                    txtDot?.text = dots
                    dotIndex++
                    dotHandler.postDelayed(this, 800)
                }
            }
            dotHandler.removeCallbacks(runnable)

            // dotIndex is shared with runnableDot, so resetting it also restarts the
            // progress-dialog dots from the empty state.
            dotIndex = 0
        }
    }

    /**
     * Shows a two-button dialog that back press and outside taps cannot close, so the user must
     * pick a button. Each button dismisses the dialog first and then runs its callback, which lets
     * a callback open another dialog. Values returned by the callbacks are ignored.
     */
    fun showValidationDialog(
        context: Context,
        validationTitle: String?,
        validationMessage: String?,
        cancelAction: String?,
        doneAction: String?,
        cancelColor: Int,
        doneColor: Int,
        onCancel: (() -> Any?)? = null,
        onPositive: (() -> Any?)? = null
    ) {
        val callDialog = Dialog(context)
        // Transparent decor background, so only what the inflated layout draws is visible.
        callDialog.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        callDialog.setContentView(R.layout.custom_validation_dialog)
        callDialog.setCanceledOnTouchOutside(false)
        callDialog.setCancelable(false)

        callDialog.findViewById<TextView>(R.id.txtValidationMessage).text = validationMessage
        callDialog.findViewById<TextView>(R.id.txtTitle).text = validationTitle

        // The cancel button and viewLine are made visible explicitly. showValidationMessage uses
        // the same layout without touching them.
        with(callDialog.findViewById<TextView>(R.id.txtCancel)) {
            this.show()
            text = cancelAction
            setTextColor(cancelColor)
            setOnClickListener {
                callDialog.dismiss()
                onCancel?.invoke()
            }
        }
        callDialog.findViewById<View>(R.id.viewLine).show()
        with(callDialog.findViewById<TextView>(R.id.txtOk)) {
            text = doneAction
            setTextColor(doneColor)
            setOnClickListener {
                callDialog.dismiss()
                onPositive?.invoke()
            }
        }

        callDialog.show()
    }

    /**
     * Starts show_blur_anim on the TextView and sets it VISIBLE only when the animation ends. The
     * listener is attached in the same main-thread pass as startAnimation, before any frame runs
     * it, so the end callback is not missed. Each call replaces the shared showBlurAnimation.
     */
    fun showFollowUpQuestions(context: Context, layout: TextView, direction: String?) {
        showBlurAnimation =
            AnimationUtils.loadAnimation(context, R.anim.show_blur_anim)
        layout.startAnimation(showBlurAnimation)
        showBlurAnimation?.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                layout.show()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
    /**
     * Needs a focused view: with no current focus, or no input service, nothing happens.
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
     * hideKeyboard.
     */
    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus
        val manager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (view != null && manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * Works whether or not anything has focus, since a window token is taken from the decor view
     * when no view is focused.
     */
    fun hideKeyboard(activity: Activity) {
        val manager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        if (view == null) {
            // A window token is still needed when nothing has focus
            view = activity.window.decorView
        } else {
            view.clearFocus()
        }
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns true when the active network reports cellular, Wi-Fi or Ethernet transport. It
     * checks only the transport type, not whether the network reaches the internet, and other
     * transports count as offline. With no capabilities available the result is false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        capabilities?.let {
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Creates a new non-cancelable spinner dialog and stores it in progressDialog. The field holds
     * only the latest dialog, so pair each call with dismissProgressDialog before showing another.
     */
    fun showProgressDialog(context: Context) {
        progressDialog = Dialog(context)
        progressDialog!!.setContentView(R.layout.custom_progress)
        progressDialog!!.setCancelable(false)
        progressDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setCanceledOnTouchOutside(false)
        val progressBar: ProgressBar =
            progressDialog!!.findViewById(R.id.spin_kit)
        // A SpinKit FadingCircle replaces the bar's default indeterminate drawable.
        val fadingCircle = FadingCircle()
        progressBar.setBackgroundColor(Color.TRANSPARENT)
        progressBar.indeterminateDrawable = fadingCircle
        progressDialog!!.show()
    }

    @JvmStatic
    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    var progressDialog: Dialog? = null

    /**
     * The whole string must match Android's EMAIL_ADDRESS pattern, so leading or trailing spaces
     * make it fail.
     */
    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The voiceClone directory inside the app's internal files directory (see getFilesDirPath),
     * created with mkdir on first call. The File is returned whether or not creation succeeded.
     */
    fun getVoiceCloneDir(context: Context): File {
        val sqliteDir =
            File(getFilesDirPath(context), "voiceClone")
        if (!sqliteDir.exists()) {
            sqliteDir.mkdir()
        }
        return sqliteDir
    }
    /**
     * Logs the path, then deletes it if it exists; a missing path is skipped silently and the
     * delete result is not reported. For a directory, File.delete only succeeds when it is empty.
     */
    @JvmStatic
    fun deleteFile(filePath: String) {
        DebugLog.log("file to delete ::::: $filePath")
        val file = File(filePath)
        if (file.exists()) file.delete()
    }

    /**
     * userTokens from 2 to 5 sets how many part rows are shown, and the All Parts row appears with
     * all of them. Any other value leaves the layout's own visibility. A tap passes a code to
     * callback and then dismisses: parts 1 to 4 send 2 to 5, part 5 sends 0, and All Parts sends
     * 1.
     */
    fun showShareBottomSheet(
        context: Context,
        userTokens: Int,
        callback: ((Int) -> Unit)?
    ) {
        val bottomSheet = BottomSheetDialog(context, R.style.BottomSheetDialogImageOptions)
        bottomSheet.setContentView(R.layout.share_video_bottom_sheet_dialog)

        val txtPart1 = bottomSheet.findViewById<TextView>(R.id.txtPart1)
        val txtPart2 = bottomSheet.findViewById<TextView>(R.id.txtPart2)
        val txtPart3 = bottomSheet.findViewById<TextView>(R.id.txtPart3)
        val txtPart4 = bottomSheet.findViewById<TextView>(R.id.txtPart4)
        val txtPart5 = bottomSheet.findViewById<TextView>(R.id.txtPart5)
        val txtAllParts = bottomSheet.findViewById<TextView>(R.id.txtAllParts)

        val view1 = bottomSheet.findViewById<View>(R.id.view1)
        val view2 = bottomSheet.findViewById<View>(R.id.view2)
        val view3 = bottomSheet.findViewById<View>(R.id.view3)
        val view4 = bottomSheet.findViewById<View>(R.id.view4)
        val view = bottomSheet.findViewById<View>(R.id.view5)

        val txtCancel = bottomSheet.findViewById<View>(R.id.txtCancel)

        // n visible part rows show n-1 of the dividers view1..view4. For example, 3 shows parts 1
        // to 3 with view1 and view2 and hides the rest.
        when (userTokens) {
            2 -> {
                txtPart1?.show()
                txtPart2?.show()
                txtPart3?.hide()
                txtPart4?.hide()
                txtPart5?.hide()
                txtAllParts?.show()

                view1?.show()
                view2?.hide()
                view3?.hide()
                view4?.hide()
            }

            3 -> {
                txtPart1?.show()
                txtPart2?.show()
                txtPart3?.show()
                txtPart4?.hide()
                txtPart5?.hide()
                txtAllParts?.show()

                view1?.show()
                view2?.show()
                view3?.hide()
                view4?.hide()
            }

            4 -> {
                txtPart1?.show()
                txtPart2?.show()
                txtPart3?.show()
                txtPart4?.show()
                txtPart5?.hide()
                txtAllParts?.show()

                view1?.show()
                view2?.show()
                view3?.show()
                view4?.hide()
            }

            5 -> {
                txtPart1?.show()
                txtPart2?.show()
                txtPart3?.show()
                txtPart4?.show()
                txtPart5?.show()
                txtAllParts?.show()

                view1?.show()
                view2?.show()
                view3?.show()
                view4?.show()
            }

            else -> {
            }
        }


        // Codes are not part numbers: part 1 sends 2 and part 5 sends 0, so callers must decode
        // them with this same table.
        txtPart1?.setOnClickListener {
            callback?.invoke(2)
            bottomSheet.dismiss()
        }
        txtPart2?.setOnClickListener {
            callback?.invoke(3)
            bottomSheet.dismiss()
        }

        txtPart3?.setOnClickListener {
            callback?.invoke(4)
            bottomSheet.dismiss()
        }
        txtPart4?.setOnClickListener {
            callback?.invoke(5)
            bottomSheet.dismiss()
        }
        txtPart5?.setOnClickListener {
            callback?.invoke(0)
            bottomSheet.dismiss()
        }
        txtAllParts?.setOnClickListener {
            callback?.invoke(1)
            bottomSheet.dismiss()
        }
        // Cancel closes the sheet without calling callback.
        txtCancel?.setOnClickListener {
            bottomSheet.dismiss()
        }
        bottomSheet.show()
    }
    /**
     * Parses a JSON array into AudioToTextTSSegments using the Koin-provided Gson. An empty string
     * or the literal text "null" gives an empty list; malformed JSON throws Gson's
     * JsonSyntaxException.
     */
    fun convertJsonToTextImageArray(jsonString: String): java.util.ArrayList<AudioToTextTSSegments> {
        if (jsonString.isEmpty() || jsonString == "null") {
            // If the JSON string is empty or "null", return an empty array list
            return arrayListOf()
        }

        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // AudioToTextTSSegments objects and not maps.
        val type: Type = object : TypeToken<ArrayList<AudioToTextTSSegments>>() {}.type
        return gsonLazy.value.fromJson(jsonString, type)
    }

    /**
     * A billing period such as Play's "P3D": every digit in the input forms the number, and the
     * last character left after removing that number is the unit. Units are case-sensitive.
     * Examples: "P3D" gives "3 days", "P1M" gives "1 months", "W" gives "0 week". Digits that
     * overflow Int count as 0.
     */
    fun parseDurationText(input: String): String {
        val number = input.replace("[^0-9]+".toRegex(), "").toIntOrNull() ?: 0
        // Removes every occurrence of the number's text, not the digits as typed. For "P03D",
        // number is 3; removing "3" leaves "P0D", whose last character D still gives "3 days".
        val unit = input.replace(number.toString(), "").lastOrNull() ?: ' '
        DebugLog.log("remove chacter $number  $unit")

        // Any other unit, such as Y in "P1Y", gives an empty string.
        return when (unit) {
            'D' -> "$number days"
            'W' -> "$number week"
            'M' -> "$number months"
            else -> ""
        }
    }

    /**
     * Returns the app-private internal files directory, which needs no storage permission and is
     * removed on uninstall.
     */
    fun getFilesDirPath(context: Context): String {
        val dirLocation = Environment.getExternalStorageDirectory().absolutePath
        return context.filesDir.absolutePath
    }

    /**
     * Prefixes versionName with "version "; a null versionName gives the text "version null".
     */
    fun getAppVersion(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return "version " + packageInfo.versionName
    }

    /**
     * VISIBLE. HideBlur..., ShowBottom... and the dialogs here use these three extensions through
     * imports.
     */
    fun View.show() {
        this.visibility = View.VISIBLE
    }

    /**
     * GONE: hidden and takes no layout space.
     */
    fun View.hide() {
        this.visibility = View.GONE
    }

    /**
     * INVISIBLE: hidden but still takes its layout space.
     */
    fun View.makeInvisible() {
        this.visibility = View.INVISIBLE
    }


    /**
     * Builds the scene-to-image request from the style stored on videoData and the style saved in
     * preferences under "SelectedStyle". The scene prompt is put in place of "(USER INPUT)" in the
     * stored style prompt via sanitizePrompt, so null videoData gives a null prompt. steps, width,
     * height and seed come from the saved style, while id, model, negative prompt and CFG come
     * from videoData.
     */
    fun generateRequestForSceneToImage(
        prompt: String,
        videoData: VideoMain?,
        preference: VideoAiPreferences
    ): SceneToImageConvertRequestModel {
        DebugLog.log("prompt generateRequestForSceneToImage :: $prompt ")
        val sdData = preference.getStyleData("SelectedStyle")
        val newLoraList = arrayListOf<Lora>()

        if (videoData != null) {
            if (videoData.styleLoraName != null) {
                // A lora name without a weight throws here because of !!. buildStyleData falls
                // back to 0.0 instead.
                newLoraList.add(Lora(videoData.styleLoraName.toString(), videoData.styleLoraWeight!!))
            }
        }

        // jsonData is built only when a saved style exists and videoData has a non-null
        // stylePrompt; otherwise it is null.
        val request = if (sdData != null) {
            val sanitizedStylePrompt = videoData?.let {
                Utils.sanitizePrompt(
                    it.stylePrompt,
                    prompt
                )
            }
            sanitizedStylePrompt?.let {
                VideoGenerationUtils.buildStylePayload(sdData, it)
            }
        } else {
            null
        }

        // The two branches differ only in lora: the list when one was added, otherwise null rather
        // than an empty list.
        return if (newLoraList.size > 0) {
            SceneToImageConvertRequestModel(
                id = videoData?.styleSdDataId,
                prompt = Utils.sanitizePrompt(videoData?.stylePrompt, prompt),
                negative_prompt = videoData?.styleNegativePrompt,
                model = videoData?.styleModel,
                steps = sdData?.formattedSDData?.steps,
                width = sdData?.formattedSDData?.width,
                height = sdData?.formattedSDData?.height,
                cfgScale = videoData?.styleCFGScale,
                lora = newLoraList,
                seed = sdData?.seed,
                jsonData = request
            )
        } else {
            SceneToImageConvertRequestModel(
                id = videoData?.styleSdDataId,
                prompt = Utils.sanitizePrompt(videoData?.stylePrompt, prompt),
                negative_prompt = videoData?.styleNegativePrompt,
                model = videoData?.styleModel,
                steps = sdData?.formattedSDData?.steps,
                width = sdData?.formattedSDData?.width,
                height = sdData?.formattedSDData?.height,
                cfgScale = videoData?.styleCFGScale,
                lora = null,
                seed = sdData?.seed,
                jsonData = request
            )
        }
    }

    /**
     * Example: "Hi there. Go now!" gives ["Hi there", " Go now"]. The marks are dropped, the
     * leading space of later parts is kept, and "?" never splits. A mark after any capital letter
     * does not split either, so "Call ME. Now" stays one part. Only empty pieces are removed;
     * whitespace-only ones remain. Null gives null.
     */
    fun splitSentences(text: String?): java.util.ArrayList<String?>? {
        val regex =
            "(?<![A-Z])([.!\u0964])(?=\\s|$|\\S)" // Splits by ".", "!" and "\u0964" unless preceded by a capital letter, so acronyms like "U.S." stay whole

        return text?.trim()?.split(regex.toRegex())
            ?.filter { it.isNotEmpty() } // Remove empty strings
            ?.toCollection(java.util.ArrayList()) // Convert to ArrayList
    }

    /**
     * Adds no final period, and null elements become "null". Rejoining splitSentences output
     * doubles the kept space: ["Hi there", " Go now"] gives "Hi there.  Go now".
     */
    fun joinWithPeriods(strings: java.util.ArrayList<String?>): String {
        return strings.joinToString(". ")
    }

    /**
     * Closes the ring by running it forward rather than at once. It advances from the current
     * progressCounter in steps of 10, posting every 1 ms, until it passes 600. Then it stops the
     * dots, resets progressCounter to 1 and dotIndex to 0, and dismisses. Example: from 481 it
     * shows 481, 491 ... 591 (12 ticks), and the next run sees 601 and finishes.
     */
    fun hideCustomProgress() {
        // Returns at once if showCustomProgress never ran. This method does not clear the field
        // after dismissing, so a later call finds the old dialog and runs the fill on it again.
        val dialog = customProgressDialog ?: return
        val progressBar: CircleProgressBar =
            dialog.findViewById(R.id.custom_progress2)
        val runnable: Runnable = object : Runnable {
            override fun run() {
                if (progressCounter <= 600) {
                    progressBar.setProgress(progressCounter)
                    progressCounter += 10
                    mainHandler.postDelayed(this, 1)
                } else {
                    dotHandler.removeCallbacks(runnableDot)
                    progressCounter = 1
                    mainHandler.removeCallbacks(this)
                    dotIndex = 0
                    dotHandler.removeCallbacks(runnableDot)
                    // Dismissing can throw if the dialog's window is already detached; the
                    // exception is only printed.
                    try {
                        if (customProgressDialog != null && customProgressDialog!!.isShowing) customProgressDialog!!.dismiss()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        // Drops every pending callback on mainHandler, including showCustomProgress's slow ticker,
        // so only this fast runnable advances progressCounter.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post(runnable)
    }

    /**
     * Shows a ring with max 600 that climbs from 1 to 480, one step per tick. A tick is 125 ms
     * when videoDuration truncates to 60 and 140 ms otherwise, so reaching 480 takes about 60 s or
     * 67 s. The ring then stops and waits for hideCustomProgress to fill it to 600 and dismiss it.
     */
    fun showCustomProgress(
        videoDuration: Double, context: Context,
        titleMsg: String?
    ) {
        // Reset so each show starts from 1 even if an earlier ring stopped midway.
        progressCounter = 1
        customProgressDialog = Dialog(context)
        customProgressDialog!!.setContentView(R.layout.custom_progress_new)
        customProgressDialog!!.setCancelable(false)
        customProgressDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customProgressDialog!!.setCanceledOnTouchOutside(false)
        val progressBar: CircleProgressBar =
            customProgressDialog!!.findViewById(R.id.custom_progress2)
        val txtProgressText: TextView =
            customProgressDialog!!.findViewById(R.id.txtProgressText)
        progressBar.setMax(600)
        txtProgressText.text = titleMsg
        // Starts the dot cycle after 10 ms. It keeps rescheduling itself until hideCustomProgress
        // removes it.
        dotHandler.postDelayed(runnableDot, 10)

        val runnable: Runnable = object : Runnable {
            override fun run() {
                // The last post happens at 480, leaving 481 to 600 for hideCustomProgress to fill.
                if (progressCounter <= 480) {
                    progressBar.progress = progressCounter
                    progressCounter++
                    if (videoDuration.toInt() == 60) mainHandler.postDelayed(
                        this,
                        125
                    ) else mainHandler.postDelayed(this, 140)
                }
            }
        }
        mainHandler.post(runnable)
        customProgressDialog!!.show()
    }

    /**
     * Set by showCustomProgress and read by hideCustomProgress and runnableDot.
     */
    var customProgressDialog: Dialog? = null
    /**
     * Shared ring position. showCustomProgress advances it by 1 per tick and hideCustomProgress by
     * 10, and hideCustomProgress resets it to 1 after dismissing.
     */
    private var progressCounter = 1
    /**
     * Main-looper handler for the ring tickers only. hideCustomProgress clears all of its
     * callbacks at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Main-looper handler that runs runnableDot; hideCustomProgress removes runnableDot from it.
     */
    val dotHandler = Handler(Looper.getMainLooper())
    /**
     * Dot counter, 0 to 3, shared by runnableDot, hideBufferingDots and hideCustomProgress.
     */
    var dotIndex = 0

    /**
     * Every 800 ms it cycles txtDot through "", ".", "..", "..." as dotIndex runs 0 to 3 and wraps
     * at 4. The !! throws if customProgressDialog is null or lacks txtDot, so it must only run
     * while that dialog exists.
     */
    val runnableDot = object : Runnable {
        override fun run() {
            if (dotIndex == 4) dotIndex = 0
            val dots = ".".repeat(dotIndex % 4)
            val txtDot = customProgressDialog?.findViewById<TextView>(R.id.txtDot)
            txtDot!!.text = dots
            dotIndex++
            dotHandler.postDelayed(this, 800)
        }
    }

    /**
     * Shows a centred OK-only message dialog that back press can cancel. onOkay runs only on the
     * OK tap, not on cancel. The title is not set, so the layout's own title text shows.
     */
    fun showValidationMessage(
        context: Context,
        message: String,
        enableRatingCount: Boolean = false,
        onOkay: (() -> Any?)? = null
    ) {
        // A finishing or destroyed activity has no usable window for a dialog, so the call returns
        // early.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return

        val errorDialog = Dialog(context).apply {
            window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
            setContentView(R.layout.custom_validation_dialog)
            setCancelable(true)
        }

        // Copies the window's current attributes and changes only gravity; they are applied after
        // the views are filled.
        val wmlp = WindowManager.LayoutParams().apply {
            copyFrom(errorDialog.window!!.attributes)
            gravity = Gravity.CENTER
        }

        errorDialog.findViewById<TextView>(R.id.txtValidationMessage)!!.text = message
        errorDialog.findViewById<TextView>(R.id.txtOk).setOnClickListener {
            errorDialog.dismiss()
            onOkay?.invoke()
        }
        errorDialog.window?.attributes = wmlp

        // The activity check can still miss a dead window token, for example with a non-Activity
        // context; the exception is printed rather than rethrown.
        try {
            errorDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }


    fun showRatingDialog(
        context: Context,
        onNextTime: (() -> Unit)? = null,
        onFeedback: (() -> Unit)? = null
    ) {
        showValidationDialog(
            context,
            context.getString(R.string.please_help_us_to_grow),
            context.getString(R.string.can_you_show_us_some_love),
            context.getString(R.string.next_time),
            context.getString(R.string.sure),
            context.resources.getColor(R.color.sky_blue, null),
            context.resources.getColor(R.color.sky_blue, null),
            onCancel = { onNextTime?.invoke() },
            onPositive = {
                onFeedback?.invoke()
                val appPackageName = context.packageName
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
        )
    }

    /**
     * Reads the whole banned_words.txt asset and splits on CRLF only. A file with plain LF line
     * endings therefore comes back as a single entry, and a trailing line break yields a final
     * empty string. A missing asset throws IOException.
     */
    fun readBannedWords(context: Context): List<String> {
        return context.assets.open("banned_words.txt").bufferedReader().use { it.readText() }
            .split("\r\n") // Assuming one word per line
    }

    /**
     * Commas, braces and both kinds of slash become spaces, so the words they joined stay apart.
     * Straight and curly double quotes, *, newlines, :, -, ? and < are deleted, so "well-known"
     * becomes "wellknown". Only the ends are trimmed: "a, b" becomes "a  b".
     */
    fun sanitizeText(text: String): String {
        return text
            .replace(",", " ")
            .replace("\"", "")
            .replace("*", "")
            .replace("\n", "")
            .replace("{", " ")
            .replace("}", " ")
            .replace("\\", " ")
            .replace("/", " ")
            .replace(":", "")
            .replace("-", "")
            .replace("?", "")
            .replace("<", "")
            .replace("“", "")
            .replace("”", "")
            .trim()
    }

    /**
     * Counts the UTF-16 chars left after removing all whitespace, so a character outside the BMP,
     * such as many emoji, counts as 2.
     */
    fun nonWhitespaceLength(currentText: String): Int {
        return currentText.replace("\\s".toRegex(), "").length
    }

    /**
     * Suspends while the "isEditScreen" preference is true, polling every checkInterval ms. It
     * returns as soon as the flag reads false or is absent. Cancelling the coroutine ends the
     * wait, because delay is cancellable.
     */
    suspend fun pauseJobUntilBooleanIsTrue(checkInterval: Long) {
        while (preferencesLazy.value.sharedPreferences.getBoolean("isEditScreen", false)) {
            delay(checkInterval)
        }
    }

    /**
     * Lowercase hex, two chars per byte, high nibble first. The & 0xFF undoes sign extension so a
     * negative byte maps into 0..255. Example: [0x0A, -1] gives "0aff". Empty input gives "".
     */
    fun toHexString(bytes: ByteArray): String {
        val hexArray = "0123456789abcdef".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            val v: Int = (bytes[j].toInt()) and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    /**
     * Builds one alternation of the escaped keywords and searches for it anywhere in the sentence,
     * not as whole words, so "cat" matches "concatenate". When caseInSensitive is true only the
     * exact-case pattern is tried. When it is false a lowercased pass is added, which makes false
     * the case-insensitive path. An empty list gives an empty pattern, which matches any sentence.
     */
    fun containsKeyword(sentence: String, keywords: List<String>, caseInSensitive: Boolean): Boolean {
        val pattern = keywords.joinToString("|") { Regex.escape(it) }.toPattern()
        if (caseInSensitive) return pattern.matcher(sentence).find()
        val lowercasePattern = keywords.joinToString("|") { Regex.escape(it.lowercase()) }.toPattern()
        return pattern.matcher(sentence).find() || lowercasePattern.matcher(sentence.lowercase(Locale.ROOT)).find()
    }

    /**
     * Each Int becomes one Char through toChar, which keeps only the low 16 bits. Values must
     * therefore lie in 0..0xFFFF; larger code points are not turned into surrogate pairs.
     */
    fun intArrayToString(codePoints: IntArray): String {
        return codePoints
            .map { codePoint -> (codePoint.toChar()) }
            .joinToString(separator = "")
    }

    /**
     * Compares the label with the localized resource strings, so it must be passed exactly as that
     * text reads in the current locale. Any other text gives 0.
     */
    fun getDurationSeconds(context: Context, seconds: String): Int {
        return if (seconds == context.getString(R.string._30_sec)) {
            434
        } else if (seconds == context.getString(R.string._45_sec)) {
            724
        } else if (seconds == context.getString(R.string._60_sec)) {
            910
        } else {
            0
        }
    }

    /**
     * Deletes every ".", "।" and "!" anywhere, including inside numbers ("3.5" becomes "35"), then
     * trims the ends; "?" and "," are kept.
     */
    fun removePunctuation(input: String): String {
        return input.replace("[.]".toRegex(), "")
            .replace("[।]".toRegex(), "")
            .replace("[!]".toRegex(), "").trim()
    }


    /**
     * Each entry pairs a #RRGGBB colour with the same colour written as &H and its bytes in
     * reverse order, so #FF7F00 becomes &H007FFF. A new entry must keep that byte reversal.
     */
    fun getColorsList(context: Context): ArrayList<ColorsListClass> {
        val list: ArrayList<ColorsListClass> = ArrayList<ColorsListClass>()
        list.add(ColorsListClass("#FFFFFF", "&HFFFFFF"))
        list.add(ColorsListClass("#00FF00", "&H00FF00"))
        list.add(ColorsListClass("#0000FF", "&HFF0000"))
        list.add(ColorsListClass("#FF7F00", "&H007FFF"))
        list.add(ColorsListClass("#AAAAAA", "&HAAAAAA"))
        list.add(ColorsListClass("#FF375F", "&H5F37FF"))
        list.add(ColorsListClass("#FF0000", "&H0000FF"))
        list.add(ColorsListClass("#FFFF00", "&H00FFFF"))
        list.add(ColorsListClass("#800080", "&H800080"))
        list.add(ColorsListClass("#00FFFF", "&HFFFF00"))
        list.add(ColorsListClass("#FF00FF", "&HFF00FF"))
        list.add(ColorsListClass("#0098FF", "&HFF9800"))
        list.add(ColorsListClass("#9E9E9E", "&H9E9E9E"))
        list.add(ColorsListClass("#F39621", "&H2196F3"))
        return list
    }

    /**
     * Each entry holds a label, an asset font file name and a third name string. File names must
     * match the asset names exactly, case included, as with arial_regular.TTF. Several language
     * entries share noto_sans_hindi.ttf with "Noto Sans Regular".
     */
    fun getFontsList(): ArrayList<FontsListClass> {
        val list: ArrayList<FontsListClass> = ArrayList<FontsListClass>()
        // Index 0 carries "No Caption" in all three fields rather than a font file.
        list.add(FontsListClass("No Caption", "No Caption", "No Caption"))
        list.add(
            FontsListClass(
                "Academy Engraved LET",
                "academy_engraved_lte_regular.ttf",
                "Academy Engraved LET Plain:1.0"
            )
        )
        list.add(
            FontsListClass(
                "American Typewriter",
                "american_typewriter_regular.ttf",
                "American Typewriter"
            )
        )
        list.add(FontsListClass("Arial", "arial_regular.TTF", "Arial"))
        list.add(
            FontsListClass(
                "Arial Rounded MT Bold",
                "arial_rounded_mt_bold.ttf",
                "Arial Rounded MT Bold"
            )
        )
        list.add(FontsListClass("Avenir Next", "aveniernextpro_regular.otf", "AvenirNextLTPro-Regular"))
        list.add(
            FontsListClass(
                "Avenir Next Condensed",
                "avenir_next_condensed.ttf",
                "Avenir Next Condensed Regular"
            )
        )
        list.add(
            FontsListClass(
                "Barlow Condensed-Bold",
                "barlowcondensed_bold.ttf",
                "Barlow Condensed Bold"
            )
        )
        list.add(
            FontsListClass(
                "Barlow Condensed-Extra Bold",
                "barlowcondensed_extrabold.ttf",
                "Barlow Condensed ExtraBold"
            )
        )
        list.add(
            FontsListClass(
                "Barlow Condensed",
                "barlowcondensed_regular.ttf",
                "Barlow Condensed Regular"
            )
        )
        list.add(FontsListClass("Chalkduster", "chalkduster.ttf", "Chalkduster"))
        list.add(FontsListClass("Charter-Bold", "charter_bold.ttf", "Charter Bold"))
        list.add(FontsListClass("Charter-Regular", "charter_regular.ttf", "Charter"))
        list.add(FontsListClass("Droid Sans", "droid_sans.ttf", "Droid Sans"))
        list.add(
            FontsListClass(
                "Helvetica Neue",
                "helvetica_neue_medium.ttf",
                "HelveticaNeue-MediumExt"
            )
        )
        list.add(FontsListClass("Komika Axis", "komika_axis.ttf", "KOMIKA AXIS"))
        list.add(FontsListClass("Noto Sans SC", "noto_sans_sc_chinese.ttf", "Noto Sans SC Thin"))
        list.add(
            FontsListClass(
                "Noto Sans Spanish",
                "noto_sans_spanish.ttf",
                "Noto Sans Medium"
            )
        )
        list.add(FontsListClass("Noto Sans Hindi", "noto_sans_hindi.ttf", "Noto Sans Regular"))
        list.add(
            FontsListClass(
                "Noto Sans Arabic",
                "noto_sans_arabic.ttf",
                "Noto Sans Arabic Regular"
            )
        )
        list.add(
            FontsListClass(
                "Noto Sans Bengali",
                "noto_sans_bengali.ttf",
                "Noto Sans Bengali Regular"
            )
        )
        list.add(FontsListClass("Noto Sans French", "noto_sans_hindi.ttf", "Noto Sans Regular"))
        list.add(
            FontsListClass(
                "Noto Sans Russian",
                "noto_sans_hindi.ttf",
                "Noto Sans Regular"
            )
        )
        list.add(
            FontsListClass(
                "Noto Sans Portuguese",
                "noto_sans_hindi.ttf",
                "Noto Sans Regular"
            )
        )
        list.add(FontsListClass("Noto Sans Urdu", "noto_urdu.ttf", "Noto Nastaliq Urdu Regular"))
        list.add(FontsListClass("Noto Sans Japanese", "noto_japanese.ttf", "Noto Sans JP Thin"))
        list.add(FontsListClass("Noto Sans German", "noto_sans_hindi.ttf", "Noto Sans Regular"))
        list.add(FontsListClass("Noto Sans Turkish", "noto_sans_hindi.ttf", "Noto Sans Regular"))
        list.add(FontsListClass("Noto Sans Italian", "noto_sans_hindi.ttf", "Noto Sans Regular"))
        list.add(FontsListClass("Noto Sans Vietnamese", "noto_sans_hindi.ttf", "Noto Sans Regular"))
        list.add(FontsListClass("Noto Sans Marathi", "noto_sans_hindi.ttf", "Noto Sans Regular"))
        list.add(FontsListClass("Noto Sans Polish", "noto_sans_hindi.ttf", "Noto Sans Regular"))
        list.add(
            FontsListClass(
                "Noto Sans Malay/Indonesian",
                "noto_sans_hindi.ttf",
                "Noto Sans Regular"
            )
        )
        list.add(
            FontsListClass(
                "Noto Sans Ukrainian",
                "noto_sans_hindi.ttf",
                "Noto Sans Regular"
            )
        )
        list.add(FontsListClass("Noto Sans Korean", "noto_korean.ttf", "Noto Sans KR Thin"))
        list.add(FontsListClass("Noto Sans Tamil", "noto_tamil.ttf", "Noto Sans Tamil Regular"))
        list.add(
            FontsListClass(
                "Noto Sans Telugu",
                "noto_telugu.ttf",
                "Noto Sans Telugu Regular"
            )
        )
        list.add(FontsListClass("Noto Sans Thai", "noto_thai.ttf", "Noto Sans Thai Regular"))
        list.add(
            FontsListClass(
                "Noto Sans Punjabi",
                "noto_punjabi.ttf",
                "Noto Sans Gurmukhi Regular"
            )
        )
        list.add(
            FontsListClass(
                "Times New Roman-Bold",
                "times_new_roman_bold.ttf",
                "Times New Roman Cyr Bold"
            )
        )
        list.add(
            FontsListClass(
                "Times New Roman",
                "times_new_roman_regular.ttf",
                "Times New Roman Cyr"
            )
        )
        return list
    }

    /** The visibility helpers above, for callers that pass the view. */
    @JvmName("showView")
    fun show(view: View) = view.show()

    @JvmName("hideView")
    fun hide(view: View) = view.hide()

    /**
     * Same reason as hide: a distinct JVM name beside the View.makeInvisible extension.
     */
    @JvmName("makeViewInvisible")
    fun makeInvisible(view: View) = view.makeInvisible()

    fun visible(view: View) = view.show()

    /**
     * Alias of dismissProgressDialog; it leaves the custom progress ring alone.
     */
    fun hideProgressDialog() = dismissProgressDialog()

    /**
     * Hides whichever loader is up: the progress dialog, and the progress ring, which first fills
     * up as in hideCustomProgress.
     */
    fun hideLoader() {
        dismissProgressDialog()
        // Returns at once if the ring was never shown. Otherwise the dismissal happens after the
        // fill, not during this call.
        hideCustomProgress()
    }

    /**
     * Passes straight through to showValidationMessage, with listener as onOkay.
     */
    fun showValidationMessageWithDefaults(
        context: Context,
        message: String,
        enableRatingCount: Boolean = false,
        listener: (() -> Any?)? = null
    ) = showValidationMessage(context, message, enableRatingCount, listener)

    /**
     * An OK-only message using the internet_connection string, with no callback.
     */
    fun showNetworkError(context: Context) =
        showValidationMessage(context, context.getString(R.string.internet_connection))

    /**
     * Suspends the calling coroutine without blocking its thread, and is cancellable like delay.
     */
    suspend fun delayFor(millis: Long) = delay(millis)

    /**
     * Scales the view about its centre to the given factor (1 is its own size) over duration ms.
     */
    fun scaleView(view: View, scale: Float, duration: Int) {
        // Animates from the current scale, not from 1, about the view's pivot, which defaults to
        // its centre. Starting a new scale animation on the same view cancels the previous one.
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration.toLong()).start()
    }

    /**
     * Splits a script into its parts, one video each: whole sentences in order, joined while a
     * part stays within 434 characters, the length getDurationSeconds gives a 30-second video. A
     * longer sentence is a part of its own. Null or blank text gives no parts.
     */
    fun splitIntoChunks(text: String?): List<String> {
        val chunks = ArrayList<String>()
        var chunk = ""
        // Splits only at whitespace that follows ., !, ? or ।, keeping the mark with its sentence;
        // "3.5" or "a.b" stay whole because no whitespace follows the mark.
        for (sentence in text.orEmpty().trim().split(Regex("(?<=[.!?\u0964])\\s+"))) {
            if (sentence.isBlank()) continue
            // The +1 is the joining space. Example: a 300-char part plus a 140-char sentence gives
            // 441 > 434, so the part closes and the sentence starts the next one; a 133-char
            // sentence gives exactly 434 and joins. The isNotEmpty check lets an over-long first
            // sentence start a part anyway.
            if (chunk.isNotEmpty() && chunk.length + 1 + sentence.length > 434) {
                chunks.add(chunk)
                chunk = sentence
            } else {
                chunk = if (chunk.isEmpty()) sentence else "$chunk $sentence"
            }
        }
        // Adds the last part, which the loop never closes itself.
        if (chunk.isNotEmpty()) chunks.add(chunk)
        return chunks
    }
}
