/*
 * Binds the video_trimmer layout to BaseVideoTrimmerView. initViews inflates the layout into this
 * view and routes five icon taps to onClick, which turns each tap into a string key for the icon
 * listener. The get overrides give the base class its child views by id, calling findViewById
 * again on every call. Host code sets listeners through pairs of setters that write the same
 * field, so the last call wins. Time and size updates are written into text views, with formatTime
 * producing mm:ss or h:mm:ss text.
 */
package com.bribetra.video.view.videoTrimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.bribetra.video.R
import com.bribetra.video.interfaces.IconClickInterface
import com.bribetra.video.interfaces.PlayPauseClickInterface
import com.bribetra.video.interfaces.SwipeLeftRightInterface
import com.bribetra.video.interfaces.TrimViewEnabled
import com.bribetra.video.view.videoTrimmer.view.RangeSeekBarView
import com.bribetra.video.view.videoTrimmer.view.TimeLineView
import com.github.ybq.android.spinkit.SpinKitView
import java.util.Formatter

class VideoTrimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseVideoTrimmerView(context, attrs), View.OnClickListener {

    /**
     * Receives the onClick keys and is written by both setClickInterface and
     * setIconClickInterfaces; while it is null, icon taps do nothing.
     */
    private var iconClickInterface: IconClickInterface? = null
    /**
     * Written by setTrimViewEnabledInterface and setTrimEnabledInterface, and read by both
     * getTrimViewEnabledInterface and getTrimInterface1.
     */
    private var trimViewEnabled: TrimViewEnabled? = null

    /**
     * Written by setSwipeInterface and setSwipeMethodInterface, and returned by both
     * getSwipeInterface and getSwipeMethodInterface.
     */
    private var swipeInterface: SwipeLeftRightInterface? = null


    /**
     * initialization layout of view, etc
     */
    override fun initViews() {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this one, so the id getters below can only find children after this inflation
        // has run.
        val view = inflater.inflate(R.layout.video_trimmer, this, true)
        // Only these five icons are routed to onClick. ic_crop is exposed through getPlayOverlay with
        // no listener attached here.
        view.findViewById<ImageView>(R.id.ic_text).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ic_SelectPhoto).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ic_revert).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ic_MoveText).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ic_overlay).setOnClickListener(this)
    }

    /**
     * Like the other getters here, this calls findViewById on every call and keeps no cached
     * reference.
     */
    override fun getBottomLayout(): LinearLayout {
        return findViewById(R.id.bottomView)
    }

    fun getIconClickInterfaces(): IconClickInterface? {
        return iconClickInterface
    }

    override fun getTimeInfoContainer(): View {
        return findViewById(R.id.timeTextContainer)
    }

    override fun getProgressTimeLayout(): LinearLayout? {
        return findViewById(R.id.seekLineLinear)
    }

    override fun getSpinKitView(): SpinKitView? {
        return findViewById(R.id.progressView2)
    }

    override fun getSeekTextLeft(): TextView? {
        return findViewById(R.id.leftSideTimeTextView)
    }

    override fun getSeekTextRight(): TextView? {
        return findViewById(R.id.rightSideTimeTextView)
    }

    override fun getSeekTimeLayoutLeft(): LinearLayout? {
        return findViewById(R.id.leftSideLinear)
    }

    override fun getSeekTimeLayoutRight(): LinearLayout? {
        return findViewById(R.id.rightSideLinear)
    }

    override fun getProgressText(): TextView? {
        return findViewById(R.id.seekLineTimeTextView)
    }

    override fun getTopSeekBar(): SeekBar {
        return findViewById(R.id.topSeekbarProcess)
    }

    override fun getFolloUpQuestions(): LinearLayout? {
        return findViewById(R.id.FollowUpQueView)
    }

    fun getTrimViewEnabledInterface(): TrimViewEnabled? {
        return trimViewEnabled
    }

    override fun getFollowUpFab2(): ImageView? {
        return findViewById(R.id.icFollowUpMes2)
    }

    override fun getRelativeTimeView(): RelativeLayout? {
        return findViewById(R.id.rlRangeTimeView)
    }

    override fun getGreyBg(): ImageView? {
        return findViewById(R.id.imgGreyBg)
    }

    override fun getVideoBottomLayout(): LinearLayout {
        return findViewById(R.id.bottomButtons)
    }

    override fun getfollowUpQ1(): EditText? {
        return findViewById(R.id.QuestionOne)
    }

    override fun getfollowUpQ2(): TextView? {
        return findViewById(R.id.QuestionTwo)
    }

    override fun getfollowUpQ3(): TextView? {
        return findViewById(R.id.QuestionThree)
    }

    override fun getSwipeMethodInterface(): SwipeLeftRightInterface? {
        return swipeInterface
    }

    fun getSwipeInterface(): SwipeLeftRightInterface? {
        return swipeInterface
    }

    override fun getVideoView(): VideoView? {
        return findViewById(R.id.videoView)
    }

    override fun getRangeSeekBarView1(): RangeSeekBarView {
        return findViewById(R.id.rangeSeekBarView)
    }

    override fun getTrimmingContainer1(): RelativeLayout {
        return findViewById(R.id.trimmingContainer)
    }

    override fun getTimeLineView(): TimeLineView {
        return findViewById(R.id.timeLineView)
    }

    override fun getPlayView(): ImageView {
        return findViewById(R.id.playIndicatorView)
    }

    override fun getTrimInterface1(): TrimViewEnabled? {
        return trimViewEnabled
    }

    /**
     * playPauseClickInterface is not declared in this class, so it is the inherited field; this
     * getter and getPlayPauseClickInterface return the same value.
     */
    override fun getPlayPauseClickInterface1(): PlayPauseClickInterface? {
        return playPauseClickInterface
    }

    fun getPlayPauseClickInterface(): PlayPauseClickInterface? {
        return playPauseClickInterface
    }

    override fun onClick(v: View) {
        // Ids other than the five wired in initViews match no branch and are ignored.
        when (v.id) {
            R.id.ic_text -> {
                iconClickInterface?.onIconClick(v, "isText")
            }

            R.id.ic_SelectPhoto -> {
                iconClickInterface?.onIconClick(v, "isSelectPhoto")
            }

            R.id.ic_revert -> {
                // The key sent for ic_revert is isVolume, so the listener must match on that
                // string rather than on the icon's id name.
                iconClickInterface?.onIconClick(v, "isVolume")
            }

            R.id.ic_MoveText -> {
                iconClickInterface?.onIconClick(v, "isEditText")
            }

            R.id.ic_overlay -> {
                iconClickInterface?.onIconClick(v, "isOverlayAnim")
            }
        }
    }

    override fun getPlayOverlay(): View {
        // ic_crop is returned for the base class to use; this class attaches no click listener to
        // it.
        return findViewById(R.id.ic_crop)
    }

    fun setClickInterface(iconClickInterface: IconClickInterface?) {
        this.iconClickInterface = iconClickInterface
    }

    fun setSwipeInterface(clickInterface: SwipeLeftRightInterface?) {
        this.swipeInterface = clickInterface
    }

    fun setIconClickInterfaces(iconClickInterface: IconClickInterface?) {
        this.iconClickInterface = iconClickInterface
    }

    fun setTrimViewEnabledInterface(enabledInterface: TrimViewEnabled?) {
        this.trimViewEnabled = enabledInterface
    }

    fun setTrimEnabledInterface(enabledInterface: TrimViewEnabled) {
        this.trimViewEnabled = enabledInterface
    }

    fun setInterfaceForPlayPause(clickInterface: PlayPauseClickInterface) {
        this.playPauseClickInterface = clickInterface
    }

    fun setPlayPauseClickInterface(clickInterface: PlayPauseClickInterface?) {
        this.playPauseClickInterface = clickInterface
    }

    fun setSwipeMethodInterface(clickInterface: SwipeLeftRightInterface) {
        this.swipeInterface = clickInterface
    }

    /**
     * The typed follow-up answer goes to the host, like a picked suggestion.
     */
    fun onFollowUpQ1SaveClicked() {
        // If followUpQ1 is null, Kotlin's toString on null yields the text null, and that text is
        // passed to onItemSelected.
        playPauseClickInterface?.onItemSelected(followUpQ1?.text.toString())
    }

    override fun onTrimRangeChanged(startTime: Int, endTime: Int) {
        val secondsLabel = context.getString(R.string.short_seconds)
        val timeRangeTextView = findViewById<TextView>(R.id.trimTimeRangeTextView)
        val formattedStartTime = formatTime(startTime)
        val formattedEndTime = formatTime(endTime)
        // For example, startTime 5000 and endTime 65000 with label L give 00:05 L - 01:05 L.
        val timeRangeText =
            "$formattedStartTime $secondsLabel - $formattedEndTime $secondsLabel"
        timeRangeTextView.text = timeRangeText
    }

    override fun onPositionChanged(time: Int) {
        val secondsLabel = context.getString(R.string.short_seconds)
        val playbackTimeTextView = findViewById<TextView>(R.id.playbackTimeTextView)
        val formattedTime = formatTime(time)
        // For example, time 3725000 gives 1:02:05 followed by the label.
        val playbackTimeText = "$formattedTime $secondsLabel"
        playbackTimeTextView.text = playbackTimeText
    }

    override fun onVideoSizeKnown(fileSize: Long) {
        val fileSizeText = findViewById<TextView>(R.id.videoFileSizeTextView)
        // The qualified name is needed because the java.util.Formatter import claims the short
        // name Formatter; formatShortFileSize turns the byte count into short, readable text for
        // this context.
        fileSizeText.text = android.text.format.Formatter.formatShortFileSize(context, fileSize)
    }

    companion object {

        fun formatTime(timeUs: Int): String {
            // Integer division drops any remainder under 1000, so 1999 becomes 1 second. Minutes
            // wrap at 60 while hours do not, so a value giving 360000 seconds shows 100 hours.
            val totalSeconds = timeUs / 1000
            val seconds = totalSeconds % 60
            val minutes = (totalSeconds / 60) % 60
            val hours = totalSeconds / 3600
            // A new Formatter is created for each call and writes into its own buffer, so calls
            // share no state.
            val formatter = Formatter()
            // Only a nonzero hour count selects the longer pattern, and the hours are not
            // zero-padded; 59999 gives 00:59 and 3725000 gives 1:02:05.
            return if (hours > 0) {
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                formatter.format("%02d:%02d", minutes, seconds).toString()
            }
        }
    }
}
