/*
 * Binds the rating controller's ratingDialog field to the view with id app_rating_dialog under the
 * given root, and clears it again on unbind.
 */
package de.ralmetra.app.android.rating;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class AppRatingController_ViewBinding implements Unbinder {
    private AppRatingController target;

    @UiThread
    public AppRatingController_ViewBinding(AppRatingController target, View view) {
        this.target = target;
        // findRequiredView fails with an error naming the field when the root has no view with
        // that id.
        target.ratingDialog = Utils.findRequiredView(view, R.id.app_rating_dialog, "field 'ratingDialog'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AppRatingController target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingDialog = null;
    }
}
