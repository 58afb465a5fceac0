package com.bribetra.video.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.arthenica.ffmpegkit.FFmpegKit
import com.bribetra.video.R
import com.bribetra.video.databinding.ActivityVoiceCloneRecordBinding
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.Utils
import com.bribetra.video.viewModel.VoiceCloneViewModel
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionRouter
import unnamed.Mp3FileFilter
import unnamed.VoiceCloneDialogAction
import unnamed.VoiceCloneRecordTask
import unnamed.VoiceCloneResultCallback
import unnamed.ViewClickListener

/**
 * First step of cloning a voice: the user reads the sample sentences aloud one by one, each into
 * its own recording. The step reached is kept ("currentIndexVoiceClone", from 1), so leaving with
 * "keep" resumes there. After the last sentence the recordings are merged with FFmpeg and the
 * merged sample is saved as the user's voice; then VoiceClonePhotoSelectionActivity follows.
 */
class VoiceCloneRecordActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityVoiceCloneRecordBinding
    val voiceCloneViewModel: Lazy<VoiceCloneViewModel> = viewModel()
    var currentIndex = 1
    /** True when the screen resumed progress kept from an earlier visit. */
    var isSaved = false
    private var recorder: MediaRecorder? = null
    private var recording: File? = null

    @Suppress("UNCHECKED_CAST")
    private val sampleTexts by lazy(VoiceCloneDialogAction(this, 4) as () -> Array<String>)

    private val microphonePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startRecording() else showPermissionDialog()
        }

    companion object {
        /** The folder of the recordings and of their merge. */
        @JvmStatic
        fun getRecordingsDir(activity: VoiceCloneRecordActivity): File = Utils.getVoiceCloneDir(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceCloneRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentIndex = videoAiPreferences.getInt(1, "currentIndexVoiceClone").coerceIn(1, sampleTexts.size)
        isSaved = currentIndex > 1
        showStep()
        binding.actionButton.setOnClickListener(this)
        // Back asks whether to keep the recordings made so far, once there are any.
        binding.imgBack.setOnClickListener(ViewClickListener(this, 10))
        onBackPressedDispatcher.addCallback(this) { ViewClickListener(this@VoiceCloneRecordActivity, 10).onClick(binding.imgBack) }
        voiceCloneViewModel.value.savedVoiceData.observe(this, VoiceCloneResultCallback(this, 0))
        voiceCloneViewModel.value.errorMessage.observe(this, VoiceCloneResultCallback(this, 1))
    }

    /** The sentence reached, from 1; above 1 once a sentence is recorded. */
    val recordedCount get() = currentIndex

    private fun showStep() {
        binding.txtStep.text = getString(R.string.recording_step, currentIndex, sampleTexts.size)
        binding.txtSampleText.text = sampleTexts[currentIndex - 1]
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.actionButton -> if (recorder != null) {
                stopRecording()
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED
            ) {
                startRecording()
            } else {
                microphonePermission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    private fun startRecording() {
        val file = File(getRecordingsDir(this), "VoiceClone_%02d.mp3".format(currentIndex))
        val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.path)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder.release()
            return
        }
        recorder = mediaRecorder
        recording = file
        binding.actionButton.text = getString(R.string.stop_recording)
    }

    /** Ends the sentence's recording and moves on, or merges them all after the last one. */
    private fun stopRecording() {
        releaseRecorder()
        binding.actionButton.text = getString(R.string.record)
        if (recording?.exists() != true) return
        // A short pause before the next sentence, so a double tap does not skip one.
        binding.actionButton.isEnabled = false
        binding.actionButton.postDelayed(VoiceCloneRecordTask(this, 1), 500)
        if (currentIndex < sampleTexts.size) {
            currentIndex++
            videoAiPreferences.putInt(currentIndex, "currentIndexVoiceClone")
            showStep()
        } else {
            mergeRecordings()
        }
    }

    private fun releaseRecorder() {
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded; the unusable file is then removed.
            e.printStackTrace()
            recording?.delete()
        }
        recorder?.release()
        recorder = null
    }

    /** Joins the sentences' recordings, in order, into one MergeVoiceClones mp3. */
    private fun mergeRecordings() {
        Utils.showProgressDialog(this)
        videoAiPreferences.putInt(1, "currentIndexVoiceClone")
        val dir = getRecordingsDir(this)
        val parts = dir.listFiles(Mp3FileFilter())?.filter { it.name.startsWith("VoiceClone_") }
            ?.sortedBy { it.name }.orEmpty()
        val output = File(dir, "MergeVoiceClones_${System.currentTimeMillis()}.mp3")
        val command = parts.joinToString(" ") { "-i \"${it.path}\"" } +
            " -filter_complex concat=n=${parts.size}:v=0:a=1 -vn -y \"${output.path}\""
        FFmpegKit.executeAsync(command, ActionRouter(this, 27))
    }

    private fun showPermissionDialog() {
        Utils.showValidationDialog(
            this, getString(R.string.microphone_permission_title), getString(R.string.microphone_permission_message),
            getString(R.string.txt_cancel), getString(R.string.open_settings), getColor(R.color.sky_blue),
            getColor(R.color.sky_blue), null, VoiceCloneDialogAction(this, 3)
        )
    }

    override fun onPause() {
        super.onPause()
        // An unfinished sentence is dropped (also when leaving); it is recorded again from its start.
        if (recorder != null) {
            releaseRecorder()
            recording?.delete()
            binding.actionButton.text = getString(R.string.record)
        }
    }
}
