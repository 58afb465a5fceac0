package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bribetra.video.R;

/**
 * One listener class serves several views, and the kind picks the behavior.
 */
public final class PromptTouchListener implements View.OnTouchListener {

    public final int kind;

    public PromptTouchListener(int kind) {
        this.kind = kind;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Keep the parent from intercepting touches on the prompt field until the finger is lifted
                if (view.getId() == R.id.edtPrompt) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the view's own handling, such as text
                // selection and scrolling.
                return false;
            default:
                // Kind 1: consumes every touch, so the view gets no further touch handling.
                return true;
        }
    }
}
