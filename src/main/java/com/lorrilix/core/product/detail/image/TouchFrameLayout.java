/*
 * A frame layout that reports touch gestures to an OnFrameTouchListener while still passing every
 * event to its children. ACTION_UP is reported directly, and scroll distances come from a
 * GestureDetectorCompat that is fed each dispatched event. All three constructors run init, so the
 * detector exists before any dispatch. The listener is called without a null check, so it must be
 * set before the first touch arrives.
 */
package com.lorrilix.core.product.detail.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

public class TouchFrameLayout extends FrameLayout {

    private GestureDetectorCompat detector;
    private OnFrameTouchListener onFrameTouchListener;

    public TouchFrameLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        detector = new GestureDetectorCompat(context, new GestureListener());
    }

    public void setOnFrameTouchListener(OnFrameTouchListener onFrameTouchListener) {
        this.onFrameTouchListener = onFrameTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reported before the children receive the event. The children's handling result is
        // ignored, and the detector's answer is returned instead.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            onFrameTouchListener.onActionUp();
        }
        super.dispatchTouchEvent(ev);
        return detector.onTouchEvent(ev);
    }

    public interface OnFrameTouchListener {
        void onActionUp();
        void onScroll(float distanceX, float distanceY);
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private GestureListener() {}

        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            // This true is returned from dispatchTouchEvent for ACTION_DOWN, so the parent keeps
            // sending this view the rest of the gesture.
            return true;
        }

        @Override
        public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
            // Distances are measured from the previous scroll event and are positive when the
            // finger moves left or up, as GestureDetector defines them.
            onFrameTouchListener.onScroll(distanceX, distanceY);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            return super.onSingleTapUp(e);
        }
    }
}
