/*
 * Pans and pinch-zooms an ImageView through its image matrix: each gesture saves the matrix at its
 * start, and every move rebuilds the matrix from that copy plus the total offset or scale so far,
 * so rounding does not accumulate. pointers holds the mode: 1 drag, 2 zoom, 0 idle.
 */
package touch;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * One finger drags the image, two fingers pinch-zoom it around their midpoint.
 */
public final class ImageTouchListener implements View.OnTouchListener {

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private float startX, startY, midX, midY, startDistance;
    private int pointers;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starting from the view's current matrix keeps the image where it is instead of
                // jumping back to identity.
                matrix.set(imageView.getImageMatrix());
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                pointers = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // Fingers 10 px apart or closer do not start a zoom, which also keeps
                // startDistance well above zero before it divides below.
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    pointers = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointers == 1) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (pointers == 2 && event.getPointerCount() > 1) {
                    // Fingers starting 100 px apart and now 150 apart give scale 1.5, applied
                    // about the midpoint saved at the start.
                    float scale = distance(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, midX, midY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a finger left down does nothing until a new
                // touch-down.
                pointers = 0;
                break;
            default:
                break;
        }
        imageView.setImageMatrix(matrix);
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
