/*
 * Shows voice categories in one RecyclerView and the voices of a category in a paged list, plays
 * voice samples, and lets the user search voices or open voice cloning. onCreate sets up both
 * adapters and the search watcher, asks the view model for categories when online, and hands each
 * LiveData result to callback objects built with this activity. The voice list is filled through
 * submitVoiceData or showCategoryVoices, which submit PagingData and then watch the adapter's load
 * state to decide when the lists become visible. onResume builds a new SubscriptionManager and
 * MediaEventHandle and onPause disconnects and releases them, so media and billing calls made
 * before the first onResume do nothing.
 */
package com.bribetra.video.view.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState.Loading
import androidx.paging.LoadState.NotLoading
import androidx.paging.PagingData
import com.bribetra.video.R
import com.bribetra.video.adapter.MarginItemDecoration
import com.bribetra.video.adapter.VoiceCategoryPagingAdapter
import com.bribetra.video.adapter.VoiceListPagingAdapter
import com.bribetra.video.database.models.responseModels.VoiceListData
import com.bribetra.video.databinding.ActivitySelectVoiceNewBinding
import com.bribetra.video.events.LibraryScreenEvent
import com.bribetra.video.interfaces.MusicListener
import com.bribetra.video.utils.BaseActivity
import com.bribetra.video.utils.StartEndMarginDecoration
import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.authFlow.MyAccountActivity
import com.bribetra.video.view.videoTrimmer.utils.SubscriptionManager
import com.bribetra.video.viewModel.SelectVoiceViewModel
import com.example.mediasessionlibrary.events.MediaEventHandle
import com.example.mediasessionlibrary.interfaces.MediaUiUpdateInterface
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityResultHandler2
import unnamed.ProviderFunction
import unnamed.SelectVoiceActionFunction0
import unnamed.StringUtils
import unnamed.VoiceSelectCallback

/**
 * The activity is its own click listener for the toolbar, Select and clone views; it is passed to
 * the voice adapter, as the purchase listener to SubscriptionManager and as the UI callback to
 * MediaEventHandle.
 */
class SelectVoiceNewActivity : BaseActivity(), View.OnClickListener, MusicListener,
    SubscriptionManager.PurchaseListener, MediaUiUpdateInterface {
    lateinit var binding: ActivitySelectVoiceNewBinding
    /**
     * Null until the first onResume and replaced on every resume, so the Select click does nothing
     * before then.
     */
    var subscriptionManager: SubscriptionManager? = null
    /**
     * Stays null until onResume, so the safe calls in stopMedia and onMusicSelected are no-ops on
     * the first create.
     */
    private var mediaEventHandle: MediaEventHandle? = null
    lateinit var voiceCategoryPagingAdapter: VoiceCategoryPagingAdapter
    lateinit var voiceListPagingAdapter: VoiceListPagingAdapter
    /**
     * Set by loadCategoryVoices and read again when search is cancelled, so the list returns to
     * the category the user last opened; 0 until then.
     */
    var voiceCategoryId: Int = DEFAULT_CATEGORY

    companion object {
        private const val DEFAULT_CATEGORY = 0
    }

    private val viewModel: SelectVoiceViewModel by viewModel()
    /**
     * Shared monitor for the synchronized blocks that start view-model requests from the search
     * watcher, onCreate and the Cancel button.
     */
    val lock = Any()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectVoiceNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        binding.txtSelect.setOnClickListener(this)
        binding.clCloneVoiceMain.setOnClickListener(this)
        setupToolbar()
        stopMedia()
        // sdp dimensions are resolved to pixels for the current screen before being passed to the
        // item decorations.
        val _10sdp = resources.getDimensionPixelSize(
            com.intuit.sdp.R.dimen._10sdp
        )
        val _15sdp = resources.getDimensionPixelSize(
            com.intuit.sdp.R.dimen._15sdp
        )
        val sectionMarginDecoration = StartEndMarginDecoration(
            _10sdp, _15sdp
        )
        binding.recyclerCategory.addItemDecoration(sectionMarginDecoration)
        voiceCategoryPagingAdapter = VoiceCategoryPagingAdapter(
            this,
            VoiceCategoryClickCallback(this)
        )
        binding.recyclerCategory.adapter = voiceCategoryPagingAdapter

        val _5sdp = resources.getDimensionPixelSize(
            com.intuit.sdp.R.dimen._5sdp
        )
        val sectionMarginDecoration2 = MarginItemDecoration(_5sdp)
        binding.recyclerVoiceList.addItemDecoration(sectionMarginDecoration2)
        voiceListPagingAdapter = VoiceListPagingAdapter(
            this,
            this, ActivityResultHandler2(this, 1)
        )

        binding.recyclerVoiceList.adapter = voiceListPagingAdapter


        binding.toolBar.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Every keystroke stops the sample and hides the category strip, even when the
                // text has just become empty.
                stopMedia()
                Utils.hide(binding.recyclerCategory)
                // Non-empty text clears the row selection, shows the clear button and starts a
                // search with the current text; empty text only hides the clear button, and the
                // list is reloaded by the Cancel button instead.
                if (s.toString().isNotEmpty()) {
                    voiceListPagingAdapter.selectedPosition = -1
                    voiceListPagingAdapter.notifyDataSetChanged()
                    Utils.show(binding.toolBar.btnCloseCircled)
                    synchronized(lock) {
                        replaceSearch({ viewModel.getSearchVoiceListData(s.toString()) }, { items ->
                                    val callback = VoiceSelectCallback(this@SelectVoiceNewActivity, 4)
                                    callback.invoke(items)
                                }) { Utils.showKeyboard(this@SelectVoiceNewActivity) }
                    }
                } else {
                    Utils.hide(binding.toolBar.btnCloseCircled)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Asks for the keyboard to be visible when the window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // Read once here and captured by the category callback for every later category result.
        val styleData = videoAiPreferences.getStyleData("SelectedStyle")

        // Offline, a dialog is shown and no category request or progress dialog is started.
        if (!Utils.isNetworkAvailable(this)) {
            val error: String = getString(R.string.internet_connection)
            showValidationDialog(error, true)
        } else {
            synchronized(lock) {
                lifecycleScope.launch {
                    viewModel.getVoiceCategoryData(1)
                }
            }
            // This dialog is hidden later by submitVoiceData, by a finished load in
            // showCategoryVoices, by onPause or by toolbar clicks.
            Utils.showProgressDialog(this)
        }
        // Both observers are tied to the activity lifecycle, so results arrive only while it is at
        // least started.
        viewModel.errorLiveData.observe(this) { it ->
            val callback: VoiceSelectCallback = VoiceSelectCallback(this@SelectVoiceNewActivity, 0)
            callback.invoke(it)
        }
        viewModel.voiceCategoryLiveData.observe(this) {
            val callback: VoiceCategoryLoadCallback =
                VoiceCategoryLoadCallback(styleData, this@SelectVoiceNewActivity)
            callback.invoke(it)
        }
    }

    /**
     * Differs from loadCategoryVoices in the network check, in leaving voiceCategoryId unchanged
     * and in the code passed to PagingDataHandler.
     */
    suspend fun loadVoiceListForCategory(category: Int) {
        StringUtils.debugLog("Thread ::::: ", Thread.currentThread().name)
        if (Utils.isNetworkAvailable(this@SelectVoiceNewActivity)) {
            viewModel.getVoiceListData(category)
                .observe(this) {
                    val adapterPaging = PagingDataHandler(this, 1)
                    adapterPaging.invoke(it)
                }
        }
    }

    /**
     * Exceptions from the media handle are printed and swallowed so the watcher and click handlers
     * that call this keep running.
     */
    fun stopMedia() {
        try {
            mediaEventHandle?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from onCreate and again by Cancel to put the title and search icon back; setting the
     * same listeners again replaces them.
     */
    private fun setupToolbar() {
        binding.toolBar.txtTitle.text = getString(R.string.txt_select_voice)
        Utils.show(binding.toolBar.txtTitle)
        Utils.show(binding.toolBar.imgSettingic)
        binding.toolBar.imgSettingic.setImageResource(R.drawable.ic_search_white)
        Utils.show(binding.toolBar.imgBack)
        binding.toolBar.imgBack.setOnClickListener(this)
        binding.toolBar.imgSettingic.setOnClickListener(this)
        binding.toolBar.txtClear.setOnClickListener(this)
        binding.toolBar.btnCloseCircled.setOnClickListener(this)
    }

    override fun onMusicSelected(item: Parcelable) {
        // The cast throws ClassCastException if the adapter passes any Parcelable other than
        // VoiceListData.
        val voice = item as VoiceListData
        mediaEventHandle?.playMedia(
            voice.sample_audio_url.toString(),
            voice.image_url,
            voice.name
        )
    }

    /**
     * Clears the playing flag and redraws only the selected row so its play state is reset.
     */
    override fun onError() {
        voiceListPagingAdapter.isPlaying = false
        voiceListPagingAdapter.notifyItemChanged(voiceListPagingAdapter.selectedPosition)
    }

    override fun onPurchaseFinished(finished: String) {
    }

    /** Shows the lock on Select while the voices need a subscription. */
    fun updateLockIcon(status: Boolean) {
        if (status) {
            Utils.show(binding.ivLock)
        } else {
            Utils.hide(binding.ivLock)
        }
    }

    /**
     * Toggles whatever is currently loaded in the media handle; the item argument is not used.
     */
    override fun onMusicPlay(item: Parcelable) {
        try {
            mediaEventHandle?.togglePlayback()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onVolumeChanged(value: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects again in case the manager was not already disconnected in onPause.
        subscriptionManager?.disconnect()
    }

    /**
     * Releases what onResume created: billing is disconnected, the row loading flag is reset,
     * playback is paused only if the service is bound, and the handle is then released either way.
     */
    override fun onPause() {
        super.onPause()
        this.subscriptionManager?.disconnect()
        voiceListPagingAdapter.isLoading = false
        voiceListPagingAdapter.notifyItemChanged(voiceListPagingAdapter.selectedPosition)
        Utils.hideProgressDialog()
        try {
            mediaEventHandle?.apply {
                if (serviceBound) {
                    controller.pause()
                }
                release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The Select button is hidden on every pause.
        Utils.hide(binding.txtSelect)
    }

    override fun onResume() {
        super.onResume()
        // The lock starts hidden on each resume until updateLockIcon(true) is called.
        updateLockIcon(false)
        voiceListPagingAdapter.isLoading = false
        voiceListPagingAdapter.isPlaying = false
        voiceListPagingAdapter.notifyItemChanged(voiceListPagingAdapter.selectedPosition)
        // A new manager and media handle are made on every resume, matching the disconnect and
        // release in onPause.
        subscriptionManager = SubscriptionManager(
            this,
            this
        ).also {
            it.startBillingSetup(ProviderFunction(9))
        }
        mediaEventHandle = MediaEventHandle(this,this).also {
            it.bindService()
        }
    }

    override fun onStart() {
        super.onStart()
        // Register and unregister are paired in onStart and onStop so the activity is subscribed
        // at most once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun libraryScreenEvent(event: LibraryScreenEvent) {
        val isShouldCallApi = event.query.orEmpty().contains("True")
    }

    /**
     * Clears the selection, submits the data and scrolls to the top; collect on loadStateFlow does
     * not return while the flow is active, so this call stays suspended until the lifecycle scope
     * is cancelled.
     */
    suspend fun showCategoryVoices(pagingDataFLowFromApi: PagingData<VoiceListData>? = null) {
        pagingDataFLowFromApi?.let { adapterItems->
            voiceListPagingAdapter.selectedPosition = -1
            voiceListPagingAdapter.submitData(lifecycle, adapterItems)
            binding.recyclerVoiceList.scrollToPosition(0)
            voiceListPagingAdapter.notifyDataSetChanged()

            // Once loading has finished with items, show the lists again
            voiceListPagingAdapter.loadStateFlow.collect { loadStates ->
                val errorState =
                    loadStates.refresh as? NotLoading != null && voiceListPagingAdapter.itemCount == 0

                // Nothing changes while refresh is Loading or when it has finished with zero
                // items; otherwise the dialog is hidden and the category strip is shown only when
                // the search field is hidden, e.g. after Cancel hides the field the strip
                // reappears.
                if (loadStates.refresh is Loading || errorState) {

                } else {
                    Utils.hideProgressDialog()
                    if (binding.toolBar.edtSearch.visibility == View.VISIBLE) {
                        Utils.hide(binding.recyclerCategory)
                    } else {
                        Utils.show(binding.recyclerCategory)
                    }

                    Utils.show(binding.recyclerVoiceList)

                }
            }
        }

    }

    /** Runs showCategoryVoices in the lifecycle scope (the voices of a tapped category). */
    fun launchShowCategoryVoices(data: PagingData<VoiceListData>?) =
        lifecycleScope.launch { showCategoryVoices(data) }

    /** Runs submitVoiceData in the lifecycle scope (the voices of the default category). */
    fun launchSubmitVoiceData(data: PagingData<VoiceListData>?) =
        lifecycleScope.launch { submitVoiceData(data) }

    /**
     * Unlike showCategoryVoices, the dialog is hidden at once and the selection and scroll
     * position are not reset.
     */
    suspend fun submitVoiceData(pagingDataFLowFromApi: PagingData<VoiceListData>? = null) {
        StringUtils.debugLog("Thread 2 ::::: ", Thread.currentThread().name)
        Utils.hideProgressDialog()

        pagingDataFLowFromApi?.let { adapterItems->
            voiceListPagingAdapter.submitData(lifecycle, adapterItems)
            voiceListPagingAdapter.notifyDataSetChanged()
            // Once loading has finished with items, show the lists again
            voiceListPagingAdapter.loadStateFlow.collect { loadStates ->
                val errorState =
                    loadStates.refresh as? NotLoading != null && voiceListPagingAdapter.itemCount == 0
                if (loadStates.refresh is Loading || errorState) {

                } else {
                    Utils.hideProgressDialog()
                    if (binding.toolBar.edtSearch.visibility == View.VISIBLE) {
                        Utils.hide(binding.recyclerCategory)
                    } else {
                        Utils.show(binding.recyclerCategory)
                    }

                    Utils.show(binding.recyclerVoiceList)

                }
            }
        }

    }

    /**
     * The id is stored before the request so Cancel reloads the same category; "12" becomes 12,
     * and a non-numeric string throws NumberFormatException here.
     */
    suspend fun loadCategoryVoices(category: String) {
        voiceCategoryId = category.toInt()
        viewModel.getVoiceListData(category.toInt())
            .observe(this@SelectVoiceNewActivity) { items ->
                val adapterPaging = PagingDataHandler(this@SelectVoiceNewActivity, 0)
                adapterPaging.invoke(items)
            }
    }

    /**
     * Views are matched by identity, and any exception in a handler is printed and swallowed.
     */
    override fun onClick(v: View?) {
        try {
            if (v == binding.toolBar.imgBack) {
                finish()
            } else if (v == binding.toolBar.imgSettingic) {
                Utils.hideProgressDialog()
                Utils.hide(binding.toolBar.txtTitle)
                Utils.show(binding.toolBar.txtClear)
                binding.toolBar.txtClear.text = getString(R.string.txt_cancel)
                Utils.show(binding.toolBar.edtSearch)
                Utils.hide(binding.toolBar.imgSettingic)
                Utils.hide(binding.recyclerCategory)
                binding.toolBar.edtSearch.isFocusableInTouchMode = true
                binding.toolBar.edtSearch.isClickable = true
                binding.toolBar.edtSearch.requestFocus()
                Utils.hide(binding.txtSelect)
                stopMedia()
                voiceListPagingAdapter.selectedPosition = -1
                voiceListPagingAdapter.notifyDataSetChanged()
                Utils.showKeyboard(this)
            } else if (v == binding.toolBar.btnCloseCircled) {
                Utils.hideProgressDialog()
                stopMedia()
                binding.toolBar.edtSearch.text.clear()
                voiceListPagingAdapter.selectedPosition = -1
                voiceListPagingAdapter.notifyDataSetChanged()
            } else if (v == binding.toolBar.txtClear) {
                Utils.hideProgressDialog()
                stopMedia()
                Utils.hideKeyboard(this)
                binding.toolBar.edtSearch.text.clear()
                Utils.hide(binding.toolBar.edtSearch)
                Utils.show(binding.recyclerCategory)
                Utils.hide(binding.toolBar.txtClear)
                setupToolbar()
                synchronized(lock) {
                    lifecycleScope.launch {
                        viewModel.getVoiceListData(voiceCategoryId)
                            .observe(this@SelectVoiceNewActivity) { items ->
                                val callback = VoiceSelectCallback(this@SelectVoiceNewActivity, 3)
                                callback.invoke(items)
                            }
                    }
                }
                Utils.hide(binding.txtSelect)

            } else if (v == binding.txtSelect) {
                // Does nothing if no SubscriptionManager has been created yet.
                subscriptionManager?.checkSubscriptionStatus(
                    SelectVoiceActionFunction0(this, 0),
                    VoiceSelectCallback(this, 1)
                )
            } else if(v == binding.clCloneVoiceMain){

                // The login flag defaults to false; without login the account screen opens with
                // the voice-screen extra and this activity finishes.
                if (videoAiPreferences.sharedPreferences.getBoolean("isLogin", false)){
                    startActivity(Intent(this,VoiceCloneRecordActivity::class.java))
                }else{
                    val myAccount = Intent(this, MyAccountActivity::class.java)
                    myAccount.putExtra("isFromVoiceScreen", true)
                    startActivity(myAccount)
                    finish()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause2() {
        // Marks the adapter as playing and redraws only the selected row.
        voiceListPagingAdapter.isPlaying = true
        voiceListPagingAdapter.notifyItemChanged(voiceListPagingAdapter.selectedPosition)
    }

    override fun onUpdate() {
        // onUpdate and onIdle only flip the adapter's loading flag, without redrawing any row.
        voiceListPagingAdapter.isLoading = false
    }

    override fun onIdle() {
        voiceListPagingAdapter.isLoading = true
    }

    override fun onSeek(pos: Int) {

    }

    override fun onPlay() {
    }
}
