/*
 * Assigns InterestsView's gridLayout from the view with id gridlayout under source, failing at
 * bind time if that view is missing or is not a GridLayout. unbind nulls the field and throws if
 * it is called a second time.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class InterestsView_ViewBinding implements Unbinder {
    private InterestsView target;

    @UiThread
    public InterestsView_ViewBinding(InterestsView target, View source) {
        this.target = target;

        target.gridLayout = Utils.castView(
            Utils.findRequiredView(source, R.id.gridlayout, "field 'gridLayout'"),
            R.id.gridlayout, "field 'gridLayout'", GridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field is what stops this instance from unbinding twice.
        this.target = null;

        target.gridLayout = null;
    }
}
