package unnamed

import android.os.Bundle

import com.bribetra.video.utils.Utils
import com.bribetra.video.view.activity.ViewAllStylesActivity
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.login.widget.ToolTipPopup
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.firestore.util.Util

// Runs one of several deferred actions on target, selected by type.
class UnaryDispatchRunnable(val target: Any, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> ToolTipPopup.b(target as ToolTipPopup)
            1 ->TransactionRunner.b(target as TransactionRunner)
            2 -> UserDataStore.b(target as Bundle)
            3 -> Util.d(target as RuntimeException)
            4 -> {
                val activity = target as ViewAllStylesActivity
                Utils.show(activity.binding.recyclerViewAllCategoryItem)
                Utils.hide(activity.binding.nestedScrollView)
            }
            5 -> ViewObserver.a(target as ViewObserver)
            else -> WorkInitializer.b(target as WorkInitializer)
        }
    }
}
