package unnamed

import com.bribetra.video.view.activity.HomeScreenActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Row pick in the home screen's video-length sheet (CustomDialogAdapter calls it with the row and
 * whether that row is open to the user). An open row becomes the pick that the sheet's OK button
 * (ClickActionListener kind 0) saves; a locked row (45 or 60 sec for a user without a
 * subscription) closes the sheet and opens the purchase screen.
 */
class SubscriptionDialogCallback(
    private val activity: HomeScreenActivity,
    private val selectedPosition: Ref.IntRef,
    private val bottomSheetDialog: Ref.ObjectRef<BottomSheetDialog>
) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, isUnlocked: Boolean) {
        if (isUnlocked) {
            selectedPosition.element = position
        } else {
            bottomSheetDialog.element.dismiss()
            activity.isNavigating = false
            ActivityActionFunction(activity, 2).invoke()
        }
    }
}
