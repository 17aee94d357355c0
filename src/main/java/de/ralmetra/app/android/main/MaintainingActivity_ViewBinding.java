/*
 * Binds the placeholder view and toolbar of a MaintainingActivity from a source view, and clears
 * both again on unbind. The constructor must run before unbind. unbind works only once: it sets
 * target to null, so a second call throws IllegalStateException.
 */
package de.ralmetra.app.android.main;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class MaintainingActivity_ViewBinding implements Unbinder {
    private MaintainingActivity target;

    public MaintainingActivity_ViewBinding(MaintainingActivity target, View source) {
        this.target = target;

        target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        MaintainingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeholderView = null;
        target.toolbar = null;
    }
}
