package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.app.Activity;
import android.view.View;

/**
 * Navigation click listener that closes the gallery and reports success.
 */
class ImageGalleryActivity$1 implements View.OnClickListener {

    public final ImageGalleryActivity activity;

    public ImageGalleryActivity$1(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // RESULT_OK marks a normal exit, as opposed to the setup failures.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
