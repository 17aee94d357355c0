package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * Lets the gesture detector observe touches without consuming them.
 */
class ImageGalleryActivity$2 implements View.OnTouchListener {

    public final GestureDetectorCompat gestureDetector;

    public ImageGalleryActivity$2(GestureDetectorCompat gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false lets the ViewPager still handle the event, so swiping keeps working.
        return false;
    }
}
