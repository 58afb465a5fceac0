/*
 * Wraps one of four deferred actions as a no-argument function whose result depends on mode. Mode
 * 0 and any mode other than 0, 1 and 2 build a paging source. Mode 1 runs FireBaseUtils.execute
 * and mode 2 opens a library video, and both of these return Unit.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bribetra.video.database.models.dataClass.VideoListWithCount
import com.bribetra.video.pagingsource.BackgroundMusicPagingSource
import com.bribetra.video.pagingsource.VoiceListPagingSource
import com.bribetra.video.repository.BackgroundMusicRepository
import com.bribetra.video.repository.VoiceNewRepository
import com.bribetra.video.utils.FireBaseUtils
import com.bribetra.video.view.activity.LibraryActivity

/**
 * Deferred work; [mode] selects what [invoke] does with [target], [source] and [arg].
 */
class DeferredAction(val target: Any?, val arg: Int, val source: Any?, val mode: Int) : () -> Any {

    /**
     * Puts the context in target and the repository in source, fixing mode 0.
     */
    constructor(context: Context, repository: BackgroundMusicRepository, arg: Int) :
            this(context, arg, repository, 0)

    /**
     * Takes FireBaseUtils first but still stores the context as target and FireBaseUtils as
     * source, fixing mode 1.
     */
    constructor(fireBaseUtils: FireBaseUtils, context: Context, arg: Int) :
            this(context, arg, fireBaseUtils, 1)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return BackgroundMusicPagingSource(
                    target as Context,
                    (source as BackgroundMusicRepository).apiClient,
                    arg
                )
            }

            1 -> {
                (source as FireBaseUtils).execute(target as Context, arg)
            }

            // Here target must be a LibraryActivity and source a VideoListWithCount, whose
            // videoMain id is passed along with arg and true.
            2 -> {
                (target as LibraryActivity).onVideoSelected(
                    (source as VideoListWithCount).videoMain.id,
                    arg,
                    true
                )
            }

            else -> {
                // In this branch the VoiceNewRepository sits in target and the MutableLiveData in
                // source, unlike mode 0, where the repository is in source.
                return VoiceListPagingSource(
                    (target as VoiceNewRepository).apiClient,
                    arg,
                    source as MutableLiveData<String>
                )
            }
        }
        return Unit
    }
}
