/*
 * Binds the activity's two views by looking them up in the given root view and assigning them to
 * its fields, and clears those fields again on unbind.
 */
package de.ralmetra.app.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainWearActivity_ViewBinding implements Unbinder {
    private MainWearActivity target;

    @UiThread
    public MainWearActivity_ViewBinding(MainWearActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is missing or of another type, and names the
        // field in its message.
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainWearActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorText = null;
        target.imageView = null;
    }
}
