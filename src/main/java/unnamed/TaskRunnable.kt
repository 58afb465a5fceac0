package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.bribetra.video.adapter.StylesHorizontalListAdapter
import com.bribetra.video.adapter.StylesListingWithCategoryAdapter
import com.bribetra.video.database.models.dataClass.StyleData
import com.bribetra.video.utils.DebugLog
import com.bribetra.video.utils.Utils
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.core.ViewSnapshot
import org.json.JSONObject

/**
 * One Runnable serves several call sites. The selector picks the branch, and arg1–arg4 are cast to
 * that branch's types, so a mismatched argument fails with ClassCastException only when run()
 * executes.
 */
class TaskRunnable(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val selector: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (selector) {
            0 -> {
                DefaultScheduler.b(
                    arg1 as DefaultScheduler, arg2 as TransportContext,
                    arg3 as TransportScheduleCallback, arg4 as EventInternal
                )
            }
            1 -> {
                FirestoreClient.y(
                    arg1 as FirestoreClient, arg2 as TaskCompletionSource<FirebaseFirestore>,
                    arg3 as Context, arg4 as FirebaseFirestoreSettings
                )
            }
            2 -> {
                FirestoreClient.k(
                    arg1 as FirestoreClient, arg2 as Query, arg3 as List<ViewSnapshot>,
                    arg4 as TaskCompletionSource<QuerySnapshot>
                )
            }
            3 -> {
                MediaSourceEventListener.EventDispatcher.d(
                    arg1 as MediaSourceEventListener.EventDispatcher, arg2 as MediaSourceEventListener,
                    arg3 as MediaSource.MediaPeriodId, arg4 as MediaLoadData
                )
            }
            4 -> {
                // Every scheduler receives the generation id's a field before Schedulers.b runs
                // with the same list, so this order is kept.
                val schedulers = arg1 as List<Scheduler>
                for (scheduler in schedulers) {
                    scheduler.a((arg2 as WorkGenerationalId).a)
                }
                Schedulers.b(
                    arg3 as Configuration,
                    arg4 as WorkDatabase, schedulers
                )
            }
            5 -> {
                val adapter = arg1 as StylesListingWithCategoryAdapter
                val list = arg3 as List<StyleData>
                val category = arg2 as String?
                val holder = arg4 as StylesListingWithCategoryAdapter.StylesListViewHolder

                // category.toString() turns a null category into the key "null", so all null
                // categories share one cached adapter.
                var horizontalAdapter = adapter.adapterMap[category.toString()]
                // A horizontal adapter is built once per category and reused on rebind. The
                // listener, previousTypeName and initial selection are set only here, at creation.
                if (horizontalAdapter == null) {
                    horizontalAdapter = StylesHorizontalListAdapter(adapter.context, adapter.itemType)

                    // The cast throws if the caller passes a List that is not an ArrayList.
                    horizontalAdapter.setData(list as ArrayList<StyleData>)
                    horizontalAdapter.categoryStyleSelectListener = adapter
                    horizontalAdapter.previousTypeName = category.toString()

                    val selectedStyle = adapter.selectedStyle
                    if (selectedStyle != null) {
                        horizontalAdapter.selectedStyle = selectedStyle
                    }

                    adapter.adapterMap[category.toString()] = horizontalAdapter
                } else {
                    // A cached adapter only gets new data, and its selectedStyle is not refreshed
                    // on this path.
                    horizontalAdapter.setData(list as ArrayList<StyleData>)
                }

                // The adapter is attached before the list is shown, so the progress bar is
                // replaced by a populated list.
                holder.binding.recyclerviewStyles.adapter = horizontalAdapter

                Utils.hide(holder.binding.progressBar)
                Utils.show(holder.binding.recyclerviewStyles)

                val selectedStyle = adapter.selectedStyle
                if (selectedStyle != null) {
                    // indexOf compares with equals. It gives -1 when the selected style is not in
                    // this category, and then no scroll happens.
                    val position1 = list.indexOf(selectedStyle)
                    if (position1 != -1) {
                        DebugLog.log("position1   $position1")
                        // The cast fails if the layout manager is null or not linear. The
                        // exception is caught so binding still finishes, and the 30 px offset
                        // leaves a margin before the selected item.
                        try {
                            (holder.binding.recyclerviewStyles.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(position1, 30)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                ViewOnClickListener.a(
                    arg1 as JSONObject, arg2 as String,
                    arg3 as ViewOnClickListener, arg4 as String
                )
            }
        }
    }
}
