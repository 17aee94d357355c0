/*
 * Assigns HeartButton's heart field from the view with id add_to_wallet_icon under source, failing
 * at bind time if that view is absent or is not an ImageView. unbind nulls the field and throws if
 * it is called twice.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class HeartButton_ViewBinding implements Unbinder {
    private HeartButton target;

    @UiThread
    public HeartButton_ViewBinding(HeartButton target, View source) {
        this.target = target;

        target.heart = Utils.castView(
            Utils.findRequiredView(source, R.id.add_to_wallet_icon, "field 'heart'"),
            R.id.add_to_wallet_icon, "field 'heart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeartButton target = this.target;
        // Clearing target before the field is what makes a repeated unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heart = null;
    }
}
