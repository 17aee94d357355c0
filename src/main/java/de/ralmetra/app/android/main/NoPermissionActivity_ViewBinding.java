/*
 * Looks up the placeholder view and toolbar in the source view and assigns them to a
 * NoPermissionActivity. Both ids are required, and the toolbar must be a Toolbar. unbind nulls
 * both fields and throws IllegalStateException on a second call.
 */
package de.ralmetra.app.android.main;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class NoPermissionActivity_ViewBinding implements Unbinder {
    private NoPermissionActivity target;

    public NoPermissionActivity_ViewBinding(NoPermissionActivity target, View source) {
        this.target = target;

        target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        NoPermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeholderView = null;
        target.toolbar = null;
    }
}
