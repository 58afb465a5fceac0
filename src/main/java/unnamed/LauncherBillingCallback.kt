/*
 * Billing result sink: type 0 casts the argument to a list and passes it to a DispatchRunnable on
 * the UI thread, while other types store it as BillingFlowParams. A null or mismatched argument
 * throws.
 */
package unnamed

import com.android.billingclient.api.BillingFlowParams
import com.bribetra.video.view.fragment.LauncherScreen2Fragment

class LauncherBillingCallback(val fragment: LauncherScreen2Fragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> fragment.requireActivity().runOnUiThread(DispatchRunnable(fragment, p1 as List<*>, 6))
            else -> fragment.billingFlowParams = p1 as BillingFlowParams
        }
    }
}
