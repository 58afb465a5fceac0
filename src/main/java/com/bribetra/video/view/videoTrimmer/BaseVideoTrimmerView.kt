/*
 * Hosts a video trimming screen built from a VideoView kept in the companion object, a top seek
 * bar scaled 0 to 1000, a two-thumb range bar that sets the selection's start and end in ms, and a
 * set of follow-up question fields. Subclasses supply the child views and callbacks through the
 * abstract getters, which the init block calls right after initViews. Playback progress comes from
 * a main-thread message loop (what = 2). Each tick notifies the progress listeners, which route
 * into updateVideoProgress until the position reaches endPosition. Play taps, seek-bar drags and
 * range-thumb moves start or stop that loop and keep startPosition, endPosition and
 * seekToStartPending consistent.
 */
package com.bribetra.video.view.videoTrimmer

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.OpenableColumns
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.core.widget.doOnTextChanged

import com.bribetra.video.R
import com.bribetra.video.database.models.entity.VideoMain
import com.bribetra.video.interfaces.PlayPauseClickInterface
import com.bribetra.video.interfaces.SwipeLeftRightInterface
import com.bribetra.video.interfaces.TrimViewEnabled
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.videoTrimmer.interfaces.OnProgressVideoListener
import com.bribetra.video.view.videoTrimmer.interfaces.OnRangeSeekBarListener
import com.bribetra.video.view.videoTrimmer.interfaces.VideoTrimmingListener
import com.bribetra.video.view.videoTrimmer.view.RangeSeekBarView
import com.bribetra.video.view.videoTrimmer.view.TimeLineView
import com.github.ybq.android.spinkit.SpinKitView

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PreparedListener

/**
 * The constructor's field initializers cast this to VideoTrimmerView, so any concrete subclass
 * must be a VideoTrimmerView or construction throws a ClassCastException.
 */
abstract class BaseVideoTrimmerView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {
    internal var videoUri: Uri? = null
    internal var destinationFile: File? = null
    /**
     * The longest allowed selection in ms. setMaxDurationInMs also copies it into endPosition, and
     * setVideoURI uses it to scale the thumbnail count.
     */
    private var maxDurationInMs = 0
    var lastPosition = 0
    /**
     * Set when the end thumb moves and cleared when the start thumb moves or play resumes. While
     * it is set, reaching the end does not seek back to startPosition or report onVideoEnded. The
     * next play seeks to startPosition first instead.
     */
    private var seekToStartPending = false
    internal var trimmingListener: VideoTrimmingListener? = null
    /**
     * Video length in ms. A value of 0 turns off every progress calculation:
     * notifyProgressListeners returns early and setProgressBarPosition does nothing.
     */
    var duration = 0
    private var trimmedDuration = 0
    internal var startPosition = 0
    var endPosition = 0
    private var videoSize: Long = 0
    var seekTime: String? = null

    var playIcon: Drawable? = null
    var pauseIcon: Drawable? = null
    private val progressListeners = ArrayList<OnProgressVideoListener>()

    /**
     * Runs the staggered reveal of the follow-up questions on the main looper, using the
     * showFollowUpQ2 and showFollowUpQ1 runnables below.
     */
    var followUpAnimHandler: Handler = Handler(Looper.getMainLooper())

    private var createdVideoList = ArrayList<VideoMain>()

    private var showFollowUpQuestions = false
    private var overlayVisible = false

    /**
     * Holds the view only weakly. A queued progress message therefore does not keep a detached
     * trimmer view alive.
     */
    private val messageHandler: MessageHandler = MessageHandler(this as VideoTrimmerView, context)
    val showFollowUpQ2: Runnable = TrimmerViewRunnable(context, this, 0)
    val showFollowUpQ1: Runnable = TrimmerViewRunnable(context, this, 1)
    /**
     * Set to true by any seek-bar progress change or range-thumb move. Nothing in this class ever
     * resets it.
     */
    var seekTouchOnScreen: Boolean? = false
    private val mContext: Context = context

    var seekbarTopLineForProcess: SeekBar?
    val rangeSeekBarView: RangeSeekBarView
    var linearLayoutBottom: LinearLayout?
    var videoBottomIcon: LinearLayout?
    private val timeLineView: TimeLineView?
    private val playView: ImageView?
    private val playOverlay: View
    private val timeInfoContainer: View?
    var playPauseClickInterface: PlayPauseClickInterface?
        @JvmName("currentPlayPauseClickInterface") get
        @JvmName("changePlayPauseClickInterface") set
    private val swipeMethodInterface: SwipeLeftRightInterface?
    private var trimViewEnabled: TrimViewEnabled?
    var trimmingContainer: RelativeLayout?
    var seekTimeTextLeft: TextView?
    var llSeekTimeLeft: LinearLayout?
    var seekTimeTextRight: TextView?
    var llSeekTimeRight: LinearLayout?
    var relativeRangeTimeView: RelativeLayout?
    var llProgressLayout: LinearLayout?
    var progressTimeText: TextView?

    var followUpQ2: TextView?
    var followUpQ1: EditText?
    var followUpQ3: TextView?
    var followUpFab: ImageView?

    var progress: SpinKitView?
    var folloUpQuestionsView: LinearLayout?
    var imgGreyBg: ImageView?

    init {
        // initViews must run first so the getters below can return inflated children. Declared
        // non-null fields such as rangeSeekBarView and playOverlay need their getters to return a
        // real view here.
        initViews()
        seekbarTopLineForProcess = getTopSeekBar()
        rangeSeekBarView = getRangeSeekBarView1()
        // Overwrites the static shared VideoView. If more than one trimmer exists, the most
        // recently constructed one wins for every instance.
        sharedVideoView = getVideoView()
        linearLayoutBottom = getBottomLayout()
        videoBottomIcon = getVideoBottomLayout()
        timeLineView = getTimeLineView()
        playView = getPlayView()
        playOverlay = getPlayOverlay()
        timeInfoContainer = getTimeInfoContainer()
        playPauseClickInterface = getPlayPauseClickInterface1()
        swipeMethodInterface = getSwipeMethodInterface()
        trimViewEnabled = getTrimInterface1()
        trimmingContainer = getTrimmingContainer1()
        seekTimeTextLeft = getSeekTextLeft()
        llSeekTimeLeft = getSeekTimeLayoutLeft()
        seekTimeTextRight = getSeekTextRight()
        llSeekTimeRight = getSeekTimeLayoutRight()
        relativeRangeTimeView = getRelativeTimeView()
        llProgressLayout = getProgressTimeLayout()
        progressTimeText = getProgressText()
        followUpQ2 = getfollowUpQ2()
        followUpQ1 = getfollowUpQ1()
        followUpQ3 = getfollowUpQ3()
        followUpFab = getFollowUpFab2()
        progress = getSpinKitView()
        folloUpQuestionsView = getFolloUpQuestions()
        imgGreyBg = getGreyBg()

        // Listeners are attached only after all view fields are assigned, because several of them
        // dereference those fields with !!.
        setUpListeners()

        // align the timeline with the inner edges of the range thumbs
        val thumbWidth = rangeSeekBarView.thumbWidth
        // Assumes the timeline's layout params are margin params. Insetting both sides by the
        // thumb width lines the thumbnails up with the thumbs' inner edges.
        val layoutParams = timeLineView!!.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(thumbWidth, layoutParams.topMargin, thumbWidth, layoutParams.bottomMargin)
        timeLineView.layoutParams = layoutParams
    }

    /**
     * Wires every callback. The first progress listener added here is the TrimmerProgressListener,
     * which notifyProgressListeners(false) relies on as index 0.
     */
    private fun setUpListeners() {
        progressListeners.add(TrimmerProgressListener(this))
        // Returning false from the error listener lets VideoView fall through to its default error
        // handling.
        getVideoView()!!.setOnErrorListener { _, _, _ -> false }
        // Watches every global layout pass so the follow-up text field can be lifted above the
        // soft keyboard; see TrimmerLayoutListener.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(TrimmerLayoutListener(this))
        playView!!.setOnClickListener(TrimViewClickListener(this, 2))
        playOverlay.setOnClickListener(TrimViewClickListener(this, 3))
        followUpFab!!.setOnClickListener(TrimViewClickListener(this, 4))

        seekbarTopLineForProcess?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This fires for programmatic progress changes too, but onSeekBarProgressChanged
                // only seeks when fromUser is true.
                onSeekBarProgressChanged(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekbarTopLineForProcess?.let { Utils.visible(it) }
                sharedVideoView?.pause()
                playView?.setImageDrawable(pauseIcon)
                // Pushes a single position update through the first progress listener only,
                // without rescheduling the polling loop.
                notifyProgressListeners(false)
                requestLayout()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekbarTopLineForProcess?.let { Utils.visible(it) }
                llProgressLayout?.let { Utils.makeInvisible(it) }
                sharedVideoView?.pause()
                playView?.setImageDrawable(pauseIcon)
            }
        })

        // Range thumbs report value as a percentage of the video length. onRangeThumbMoved
        // converts it to ms.
        rangeSeekBarView.listeners.add(object : OnRangeSeekBarListener {
            override fun onSeek(seekBarView: RangeSeekBarView?, index: Int, value: Float, rawValue: Float) {
                if (seekBarView != null && seekBarView.thumbs != null) {
                    onRangeThumbMoved(index, value)
                }
                // The top progress line is hidden on every thumb move, even when no thumbs exist
                // and the move is ignored.
                seekbarTopLineForProcess?.let { Utils.hide(it) }
            }

            override fun onSeekStart() {
                seekbarTopLineForProcess?.let { Utils.visible(it) }
                pauseVideo()
            }

            override fun onSeekStop() {
                seekbarTopLineForProcess?.let { Utils.hide(it) }
            }
        })

        // Hides the loading spinner before handing the prepared player to PreparedListener.
        getVideoView()?.setOnPreparedListener {
            progress?.let { Utils.hide(it) }
            PreparedListener(this, 2).onPrepared(it)
        }
        // Passing endPosition forces updateVideoProgress into its end-of-range branch: the loop
        // stops, playback pauses, and the position usually returns to startPosition.
        getVideoView()?.setOnCompletionListener { updateVideoProgress(endPosition) }
        // count is the number of characters inserted, so typing or pasting pauses playback, while
        // pure deletions do not.
        followUpQ1!!.doOnTextChanged { _, _, _, count ->
            if (count > 0) {
                pauseVideo()
            }
        }
        // The Done key on the keyboard triggers VideoTrimmerView.onFollowUpQ1SaveClicked.
        followUpQ1!!.setOnEditorActionListener(TrimmerEditorActionListener(this as VideoTrimmerView))
        followUpQ2!!.setOnClickListener(TrimViewClickListener(this, 0))
        followUpQ3!!.setOnClickListener(TrimViewClickListener(this, 1))
    }

    /**
     * Set maximum duration of video trim.
     */
    fun setMaxDurationInMs(maxDurationInMs: Int) {
        // Resetting endPosition here makes the initial selection end at the maximum length until
        // the end thumb moves.
        this.maxDurationInMs = maxDurationInMs
        endPosition = maxDurationInMs
    }

    /**
     * Maps a position in ms onto the 0..1000 seek-bar scale. For example, 5000 ms of a 20000 ms
     * video gives 1000 * 5000 / 20000 = 250.
     */
    private fun setProgressBarPosition(currentPosition: Int) {
        if (duration > 0) {
            seekbarTopLineForProcess?.visibility = VISIBLE
            // Multiplying as Long before dividing avoids Int overflow and keeps precision for long
            // videos.
            val progress = (1000L * currentPosition / duration).toInt()
            seekbarTopLineForProcess?.progress = progress
        }
    }

    abstract fun onVideoSizeKnown(size: Long)


    // MessageHandler part for playback progress indicator handling
    class MessageHandler(view: VideoTrimmerView?, context: Context) :
        Handler(context.mainLooper) {
        // Keeps a weak reference, so a message that arrives after the view is collected simply
        // does nothing.
        private val viewRef: WeakReference<VideoTrimmerView?> = WeakReference(view)
        // One tick of the progress loop. The coroutine jumps from IO back to Main, notifies every
        // progress listener, and re-posts message 2 after 10 ms while the shared player is still
        // playing.
        override fun handleMessage(msg: Message) {
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    val view = viewRef.get()
                    if (view == null || sharedVideoView == null) {
                    } else {
                        withContext(Dispatchers.Main) {
                            view.notifyProgressListeners(true)
                            if (sharedVideoView!!.isPlaying) {
                                // Re-posting only while playing ends the loop on its own after a
                                // pause. stopVideo and the end-of-range branch also remove any
                                // pending message 2.
                                sendEmptyMessageDelayed(2, 10)
                            }
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Static, and shared by MessageHandler and every trimmer instance. Most methods
         * dereference it with !!, so it must be set before playback or seeking.
         */
        var sharedVideoView: VideoView? = null
    }

    val videoViewCurrentDuration: Int
        /**
         * @return the last stored playback position
         */
        get() = lastPosition

    abstract fun initViews()

    abstract fun getVideoView(): VideoView?
    abstract fun getSpinKitView(): SpinKitView?
    abstract fun getTopSeekBar(): SeekBar?
    abstract fun getVideoBottomLayout(): LinearLayout
    abstract fun getTimeLineView(): TimeLineView?
    abstract fun getRangeSeekBarView1(): RangeSeekBarView
    abstract fun getBottomLayout(): LinearLayout
    abstract fun getPlayView(): ImageView?
    abstract fun getRelativeTimeView(): RelativeLayout?
    abstract fun getTimeInfoContainer(): View?
    abstract fun getPlayPauseClickInterface1(): PlayPauseClickInterface?
    abstract fun getSwipeMethodInterface(): SwipeLeftRightInterface?
    abstract fun getTrimmingContainer1(): RelativeLayout?
    abstract fun getFolloUpQuestions(): LinearLayout?
    abstract fun getGreyBg(): ImageView?
    abstract fun getProgressTimeLayout(): LinearLayout?
    abstract fun getProgressText(): TextView?
    abstract fun getSeekTextLeft(): TextView?
    abstract fun getSeekTimeLayoutLeft(): LinearLayout?
    abstract fun getSeekTextRight(): TextView?
    abstract fun getSeekTimeLayoutRight(): LinearLayout?

    abstract fun getfollowUpQ2(): TextView?
    abstract fun getfollowUpQ1(): EditText?
    abstract fun getfollowUpQ3(): TextView?
    abstract fun getFollowUpFab2(): ImageView?
    abstract fun getTrimInterface1(): TrimViewEnabled?
    abstract fun onTrimRangeChanged(start: Int, end: Int)
    abstract fun onPositionChanged(position: Int)
    abstract fun getPlayOverlay(): View

    /**
     * Reads the player's current position and converts it to a percentage for the listeners. For
     * example, 5000 ms of 20000 ms gives 25f. With reschedule true, every listener is told. With
     * false, only the first is.
     */
    fun notifyProgressListeners(reschedule: Boolean) {
        if (duration == 0) {
            return
        }

        // The duration guard above runs first. Beyond that, the method needs sharedVideoView to be
        // non-null.
        val position: Int = sharedVideoView!!.getCurrentPosition()

        if (reschedule) {
            for (listener in progressListeners) {
                listener.onProgressChanged(
                    position * 100f / duration,
                    position,
                    duration
                )
            }
        } else {
            progressListeners[0].onProgressChanged(position * 100f / duration, position, duration)
        }
    }

    /**
     * Reports the VideoView's current position to the play/pause callback. When a callback already
     * exists, it is fetched again from the subclass before being used.
     */
    private fun notifyPlayPausePosition() {
        if (playPauseClickInterface != null) {
            playPauseClickInterface = getPlayPauseClickInterface1()
            getVideoView()?.currentPosition?.let { playPauseClickInterface?.onPositionChanged(it) }
        } else {
            getVideoView()?.currentPosition?.let { playPauseClickInterface?.onPositionChanged(it) }
        }
    }

    /**
     * Called on every progress tick with the current position in ms. Reaching or passing
     * endPosition ends playback of the selection; otherwise the seek bar and subclass are updated.
     */
    private fun updateVideoProgress(time: Int) {
        // The end branch removes pending ticks, hides and zeroes the top seek bar, pauses, and
        // tells the play/pause callback that playback completed.
        if (time >= endPosition) {
            messageHandler.removeMessages(2)
            seekbarTopLineForProcess?.visibility = GONE
            seekbarTopLineForProcess?.progress = 0
            pauseVideo()
            if (playPauseClickInterface == null) {
                playPauseClickInterface = getPlayPauseClickInterface1()
            }
            playPauseClickInterface?.onPlaybackCompleted()
            // After the end thumb has been moved, the player stays at the end frame. Seeking back
            // to start waits until the next play tap.
            if (!seekToStartPending) {
                DebugLog.log(
                    "Video CompletionListener  2 .......... ${createdVideoList.size > 1}  ...videoSize${createdVideoList.size}"
                )
                sharedVideoView!!.seekTo(startPosition)
                trimmingListener?.onVideoEnded()
            }
        } else {
            // Inside the range, the position goes to the play/pause callback, the top seek bar and
            // onPositionChanged, in that order.
            notifyPlayPausePosition()
            setProgressBarPosition(time)
            onPositionChanged(time)
        }
    }

    /**
     * Converts seek-bar progress (0..1000) back to ms. For example, progress 250 of a 20000 ms
     * video gives 5000. User drags inside the selected range seek there and show a floating time
     * label; drags outside snap the bar back to startPosition.
     */
    private fun onSeekBarProgressChanged(seekProgress: Int, fromUser: Boolean) {
        seekTouchOnScreen = true
        val seekPosition = duration.toLong() * seekProgress / 1000L
        if (fromUser) {
            notifyPlayPausePosition()
            val start = startPosition
            // Both ends are inclusive. A seek exactly at startPosition or endPosition counts as
            // inside the range.
            if (seekPosition <= endPosition && start <= seekPosition) {
                seekbarTopLineForProcess?.let { Utils.visible(it) }
                getVideoView()?.seekTo(seekPosition.toInt())
                val position = seekPosition.toInt()
                // Formats as seconds and hundredths. For example, 5230 ms gives "05" and 23, so
                // "05.23". Positions of 0 or less show "00.00".
                seekTime = if (position <= 0) "00.00"
                else String.format("%02d", position / 1000) + "." + String.format("%02d", position % 1000 / 10)
                llProgressLayout?.let { Utils.visible(it) }

                // position the time label above the seek thumb
                val seekBarWidth: Int? = if (seekbarTopLineForProcess != null) {
                    // Usable track width is the bar's width minus its left and right padding.
                    val paddingLeft = seekbarTopLineForProcess!!.paddingLeft
                    val widthWithoutLeft = seekbarTopLineForProcess?.width?.minus(paddingLeft)
                    if (widthWithoutLeft != null) widthWithoutLeft - seekbarTopLineForProcess?.paddingRight!! else null
                } else {
                    null
                }
                // The label's offset is proportional to progress. For example, a 900 px track at
                // progress 250 of max 1000 gives 225 px.
                val thumbOffset: Int? = if (seekbarTopLineForProcess != null) {
                    val currentProgress = seekbarTopLineForProcess!!.progress
                    val max = seekbarTopLineForProcess?.max
                    if (max != null && seekBarWidth != null) seekBarWidth * currentProgress / max else null
                } else {
                    null
                }
                // The !! throws when there is no top seek bar, since thumbOffset is then null.
                llProgressLayout?.translationX = thumbOffset?.toFloat()!!
                progressTimeText?.text = seekTime
            } else {
                // Outside the range, the bar snaps to the start position and both the bar and its
                // label are hidden.
                setProgressBarPosition(start)
                seekbarTopLineForProcess?.let { Utils.hide(it) }
                llProgressLayout?.let { Utils.makeInvisible(it) }
            }
            // Any user drag leaves playback paused, whether or not it landed inside the range.
            pauseVideo()
            llProgressLayout?.requestLayout()
        }
    }

    /**
     * Index 0 is the start thumb and index 1 the end thumb. value is a percentage, so a 20000 ms
     * video at 25f becomes 5000 ms. The player seeks to the moved edge, and the subclass hears the
     * new range.
     */
    private fun onRangeThumbMoved(index: Int, value: Float) {
        seekTouchOnScreen = true
        pauseVideo()
        notifyPlayPausePosition()
        // Any other index changes neither position, but the highlight and the range callback below
        // still run.
        when (index) {
            0 -> {
                seekToStartPending = false
                startPosition = (duration * value / 100L).toInt()
                sharedVideoView!!.seekTo(startPosition)
                setProgressBarPosition(startPosition)
            }

            1 -> {
                // Marks that the next play must first return to startPosition, since the player is
                // now parked at the end frame.
                seekToStartPending = true
                endPosition = (duration * value / 100L).toInt()
                sharedVideoView!!.seekTo(endPosition)
                setProgressBarPosition(endPosition)
            }
        }
        // The trim callback is fetched lazily in case the subclass could not supply it during
        // construction.
        if (trimViewEnabled == null) {
            trimViewEnabled = getTrimInterface1()
        }
        trimViewEnabled?.onTrimStateChanged()
        // Once a thumb has moved, the thumbs and line are repainted in the highlight colour and
        // marked highlighted.
        rangeSeekBarView.thumbPaint.color = Color.parseColor("#FDCC00")
        rangeSeekBarView.linePaint.color = Color.parseColor("#FDCC00")
        rangeSeekBarView.isHighlighted = true
        rangeSeekBarView.invalidate()
        onTrimRangeChanged(startPosition, endPosition)
        // Stays non-negative only while the start thumb remains at or before the end thumb.
        trimmedDuration = endPosition - startPosition
    }

    /**
     * Toggles playback. Pausing stores the current position in lastPosition. Playing first honours
     * seekToStartPending, then starts the progress loop and the player.
     */
    private fun handlePlayPauseClick() {
        if (playPauseClickInterface == null) {
            playPauseClickInterface = getPlayPauseClickInterface1()
        }
        if (sharedVideoView!!.isPlaying) {
            playView!!.setImageDrawable(pauseIcon)
            pauseVideo()
            // Read after pausing, so this stores the frame where playback stopped.
            lastPosition = sharedVideoView!!.currentPosition
        } else {
            llProgressLayout?.let { Utils.makeInvisible(it) }
            playView!!.setImageDrawable(playIcon)
            DebugLog.log("Play start position :::: $startPosition")
            DebugLog.log("Play last  position :::: $lastPosition")
            if (seekToStartPending) {
                seekToStartPending = false
                sharedVideoView!!.seekTo(startPosition)
                setProgressBarPosition(startPosition)
            }
            // The first tick is posted before start() and runs on a later main-thread pass, by
            // which point the player is usually already playing.
            messageHandler.sendEmptyMessage(2)
            sharedVideoView!!.start()
            playPauseClickInterface?.onPlayStateChanged(false)
        }
    }


    /**
     * Routes each progress notification into updateVideoProgress. Only the position is used; the
     * percentage and duration are ignored.
     */
    private class TrimmerProgressListener(val view: BaseVideoTrimmerView) :
        OnProgressVideoListener {
        override fun onProgressChanged(progress: Float, position: Int, duration: Int) {
            view.updateVideoProgress(position)
        }
    }

    /**
     * Pauses the shared player and keeps the play button visible. It tells the play/pause callback
     * onPlayStateChanged(true), fetching the callback first if it is still null.
     */
    fun pauseVideo() {
        playView?.setImageDrawable(pauseIcon)
        sharedVideoView!!.pause()
        playView?.visibility = VISIBLE
        if (playPauseClickInterface == null) {
            playPauseClickInterface = getPlayPauseClickInterface1()
            if (playPauseClickInterface != null) {
                playPauseClickInterface!!.onPlayStateChanged(true)
            }
        } else {
            playPauseClickInterface!!.onPlayStateChanged(true)
        }
    }

    fun setSeekBar(isVisible: Boolean) {
    }

    fun setBackgroundVideo(isVisible: Boolean) {
    }

    fun showFollowUpFabOnly() {
        Utils.makeInvisible(linearLayoutBottom!!)
        Utils.hide(followUpFab!!)
    }

    /**
     * Showing restores only the trimming container and the bottom icon row. Hiding also hides the
     * follow-up questions and their button. Either way, the bottom layout's background becomes
     * transparent.
     */
    fun setTrimmingVisible(isVisible: Boolean) {
        if (isVisible) {
            trimmingContainer!!.visibility = VISIBLE
            videoBottomIcon!!.visibility = VISIBLE
        } else {
            Utils.makeInvisible(folloUpQuestionsView!!)
            Utils.hide(followUpFab!!)
            videoBottomIcon!!.visibility = INVISIBLE
            trimmingContainer!!.visibility = INVISIBLE
        }
        linearLayoutBottom?.setBackgroundColor(context.getColor(R.color.transparent))
    }

    fun setTouchEvent(isEnable: Boolean?) {
        rangeSeekBarView.setTouchEnabled(isEnable!!)
    }

    /**
     * Loads a video: it reads the file size once, requests timeline thumbnails, sets the player's
     * URI, reports the current range and starts playback. Exceptions from the thumbnail or
     * playback steps are printed and swallowed.
     */
    fun setVideoURI(videoURI: Uri?) {
        if (progress != null) {
            Utils.hide(progress!!)
        }
        videoUri = videoURI
        // The size is queried only while still unknown, so later calls with a different URI keep
        // the first size.
        if (videoSize == 0L) {
            val cursor =
                context.contentResolver.query(videoURI!!, null, null, null, null)
            if (cursor != null) {
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                videoSize = cursor.getLong(sizeIndex)
                cursor.close()
                onVideoSizeKnown(videoSize)
            }
        }

        var thumbnailsCount: Int
        // Scales 15 thumbnails per max-length window. For example, a 60000 ms video with a 15000
        // ms maximum gives 4 windows and 60 thumbnails. The +5 lets a video up to 5 ms over the
        // limit keep 15.
        if (duration > maxDurationInMs + 5) {
            // video to long, will split
            val original: Float = duration * 1F // need some float calculations for this
            val part: Float = maxDurationInMs * 1F
            val segments: Float = original / part
            thumbnailsCount = (segments * 15).toInt()
        } else {
            thumbnailsCount = 15
        }

        try {

            videoUri?.let {
                timeLineView?.shootVideoThumbInBackground(
                    context,
                    it,
                    thumbnailsCount,
                    maxDurationInMs.toLong()
                )
            }
            // duration here is whatever was stored before this call, so the thumbnail count above
            // reflects the previous value.
            sharedVideoView?.setVideoURI(videoUri)

            onTrimRangeChanged(startPosition, endPosition)
            // Playback starts right after the URI is set, before the player reports that it is
            // prepared.
            resumePlayback()
            sharedVideoView?.requestFocus()
            if (progress != null) {
                Utils.hide(progress!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts from wherever the player currently is, recording that spot in lastPosition and
     * restarting the progress loop.
     */
    fun startPlaybackFromCurrent() {
        lastPosition = sharedVideoView!!.currentPosition
        playView!!.setImageDrawable(playIcon)
        messageHandler.sendEmptyMessage(2)
        sharedVideoView!!.start()
    }

    fun resumePlayback() {
        getVideoView()?.start()
        getVideoView()?.requestFocus()

        playView!!.setImageDrawable(playIcon)
        // Places the top bar at the start of the selection. For example, start 5000 of 20000 ms
        // gives 250. A zero duration gives 0.
        seekbarTopLineForProcess?.progress = if (duration > 0) (1000L * startPosition / duration).toInt() else 0
        messageHandler.sendEmptyMessage(2)
    }


    fun setIsShowFollowUpQuestion(isFollowUpQuestionEnabled: Boolean) {
        showFollowUpQuestions = isFollowUpQuestionEnabled
    }

    fun setShowFollowUpQuestions(showFollowUpQuestions: Boolean) {
        this.showFollowUpQuestions = showFollowUpQuestions
    }

    fun setDestinationFile(destinationFile: File?) {
        this.destinationFile = destinationFile
    }

    fun setCreatedVideoList(list: ArrayList<VideoMain>) {
        createdVideoList = list
    }

    fun setOnK4LVideoListener(listener: VideoTrimmingListener?) {
        trimmingListener = listener
    }

    fun setOverlayVisible(overlayVisible: Boolean) {
        this.overlayVisible = overlayVisible
    }

    /**
     * Fills the two suggestion fields from the first two entries, so a non-empty list needs at
     * least two. Literal backslash-n sequences are removed from the text. The staggered reveal
     * runs only when follow-up questions are enabled and the trimming container is visible.
     */
    fun setFollowUpQuestionValue(list: ArrayList<String>) {
        if (list.isNotEmpty()) {
            Utils.hide(followUpFab!!)
            followUpQ1?.minHeight =
                context.resources.getDimension(com.intuit.sdp.R.dimen._49sdp).toInt()
            followUpQ2?.minHeight =
                context.resources.getDimension(com.intuit.sdp.R.dimen._49sdp).toInt()
            followUpQ3?.minHeight =
                context.resources.getDimension(com.intuit.sdp.R.dimen._49sdp).toInt()

            followUpQ1?.setText("")
            followUpQ2?.text = list[0].replace("\\n", "")
            followUpQ3?.text = list[1].replace("\\n", "")
            if (showFollowUpQuestions) {
                if (trimmingContainer != null && trimmingContainer!!.visibility == VISIBLE) {
                    followUpQ1?.let { Utils.makeInvisible(it) }
                    followUpQ2?.let { Utils.makeInvisible(it) }
                    followUpQ3?.let { Utils.makeInvisible(it) }

                    Utils.showFollowUpQuestions(mContext, followUpQ3!!, "question 3")

                    // Reveal order: question 3 immediately, question 2 after 500 ms, and the text
                    // field after 1000 ms.
                    followUpAnimHandler.postDelayed(showFollowUpQ2, 500)
                    followUpAnimHandler.postDelayed(showFollowUpQ1, 1000)
                    folloUpQuestionsView?.let { Utils.visible(it) }
                }
            }

        }
    }

    fun setVideoInformationVisibility(visible: Boolean) {
        timeInfoContainer!!.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The video's duration as last prepared, in ms.
     */
    var totalDuration = 0

    /**
     * The part of the selection past its last whole second, in ms.
     */
    val initialOffset: Int get() = (endPosition - startPosition) % 1000

    /**
     * Cuts the selected range into destinationFile on the calling thread; the listener hears the
     * result on the main thread.
     */
    fun trimVideo() = TrimmingTask(this as VideoTrimmerView).execute()

    /**
     * Removing pending ticks before stopping keeps the progress loop from reading a stopped
     * player.
     */
    fun stopVideo() {
        messageHandler.removeMessages(2)
        sharedVideoView?.stopPlayback()
    }

    /**
     * Loads the current video again, after a stop or an edit of its file.
     */
    fun refresh() {
        videoUri?.let { setVideoURI(it) }
    }

    fun setLoading(isLoading: Boolean) {
        progress?.visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * The longest selection in ms, as set by setMaxDurationInMs.
     */
    val maxDuration: Int get() = maxDurationInMs

    // Read by the media completion listener.
    val videoList: ArrayList<VideoMain> get() = createdVideoList
    val playPauseImage: ImageView? get() = playView
    val playDrawable: Drawable? get() = playIcon
    val seekPosition: Int get() = startPosition

    /**
     * Clears only the stored position and the progress display. startPosition and endPosition keep
     * their values.
     */
    fun resetState() {
        lastPosition = 0
        clearProgress()
    }

    fun clearProgress() {
        seekbarTopLineForProcess?.progress = 0
        llProgressLayout?.let { Utils.makeInvisible(it) }
    }

    /**
     * One listener class serves five views, selected by callerId: 0 and 1 are the suggestion
     * texts, 2 is the play button, 3 is the overlay, and 4 is the follow-up button.
     */
    private class TrimViewClickListener(val view: BaseVideoTrimmerView, val callerId: Int) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            when (callerId) {

                //followUpQ2
                0 -> {
                    // Tapping a suggestion appends its text, after a space, to the text field,
                    // then shrinks and hides the suggestion so it can be used only once until the
                    // questions are set again.
                    view.followUpQ1?.setText(
                        view.followUpQ1?.text.toString() + " " + view.followUpQ2?.text.toString()
                    )
                    Utils.scaleView(view.followUpQ2!!, 0f, 300)
                    Utils.makeInvisible(view.followUpQ2!!)
                }
                //followUpQ3
                1 -> {
                    view.followUpQ1?.setText(
                        view.followUpQ1?.text.toString() + " " + view.followUpQ3?.text.toString()
                    )
                    Utils.scaleView(view.followUpQ3!!, 0f, 300)
                    Utils.makeInvisible(view.followUpQ3!!)
                }
                //playView
                2 -> view.handlePlayPauseClick()


                //playOverlay: the crop icon hands the crop to the host
                3 -> {
                    // Hands the tapped view to the trim callback, fetching the callback first if
                    // it is still null.
                    if (view.trimViewEnabled == null) view.trimViewEnabled = view.getTrimInterface1()
                    v?.let { view.trimViewEnabled?.onClickCrop(it) }
                }

                //followUpFab
                4 -> {
                    // Pauses, swaps the button for the question panel, and runs the same staggered
                    // reveal as setFollowUpQuestionValue, without checking showFollowUpQuestions.
                    view.pauseVideo()
                    view.followUpFab?.let { Utils.hide(it) }
                    view.folloUpQuestionsView?.let { Utils.visible(it) }
                    Utils.showFollowUpQuestions(view.context, view.followUpQ3!!, "question 4")
                    view.followUpAnimHandler.postDelayed(view.showFollowUpQ2, 500)
                    view.followUpAnimHandler.postDelayed(view.showFollowUpQ1, 1000)
                }
            }
        }
    }

    /**
     * callerId 0 reveals the second suggestion and 1 reveals the text field. These run as the
     * delayed steps of the follow-up reveal.
     */
    private class TrimmerViewRunnable(val context: Context, val view: BaseVideoTrimmerView, val callerId: Int) :
        Runnable {

        override fun run() {
            when (callerId) {

                //Follow up q2
                0 -> Utils.showFollowUpQuestions(context, view.followUpQ2!!, "question 2")

                //Follow up q1
                1 -> Utils.showFollowUpQuestions(context, view.followUpQ1!!, "question 1")

            }
        }
    }

    private class TrimmerEditorActionListener(val view: VideoTrimmerView) :
        TextView.OnEditorActionListener {

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the Done action is consumed. Other actions return false and keep the default
            // editor behaviour.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.onFollowUpQ1SaveClicked()
                return true
            }
            return false
        }
    }

    /**
     * Estimates the keyboard height on each layout pass and slides the follow-up text field up so
     * the keyboard does not cover it.
     */
    private class TrimmerLayoutListener(val view: BaseVideoTrimmerView) :
        ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            val rect = Rect()
            view.rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // The keyboard height is taken as the part of the root view below the visible window
            // frame.
            val keypadHeight = screenHeight - rect.bottom

            // The threshold is the bottom layout's height minus the text field's height and a
            // fixed 70 dp. For example, at density 3, with a 600 px layout and a 100 px field, it
            // is 600 - 100 - 210 = 290.
            val customKeyBoardHeight = (70 * view.resources.displayMetrics.density).toInt()
            val followUpQuestionsHeight =
                view.linearLayoutBottom!!.height - view.followUpQ1!!.height - customKeyBoardHeight
            // With an 800 px keyboard against that 290 px threshold, the field moves up by 510 px.
            // Otherwise any earlier shift is cleared.
            if (keypadHeight > followUpQuestionsHeight) {
                // The soft keyboard is open
                // Calculate the necessary shift to keep the follow-up questions view visible
                val shiftAmount = keypadHeight - followUpQuestionsHeight
                view.followUpQ1?.translationY = -shiftAmount.toFloat()
            } else {
                // The soft keyboard is closed
                view.followUpQ1?.translationY = 0f
            }
        }
    }

}
