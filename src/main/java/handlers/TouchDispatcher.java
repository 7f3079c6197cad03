/*
 * Drags a view with one finger: touch-down stores the gap between the view's position and the
 * finger's screen position, and each move places the view at finger plus gap, so the grab point
 * stays under the finger.
 */
package handlers;

import android.view.MotionEvent;
import android.view.View;

import com.draladex.photoframes.FramesAttachActivity;

/**
 * Mode 2: the touched view (the editor's title) follows the finger.
 */
public final class TouchDispatcher implements View.OnTouchListener {

    public final int mode;

    public final FramesAttachActivity activity;

    private float offsetX, offsetY;

    public TouchDispatcher(int mode, FramesAttachActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A view at x 100 touched at raw x 150 gives offset -50; a move to raw 180 puts it
                // at 130.
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                break;
            default:
                break;
        }
        return true;
    }
}
