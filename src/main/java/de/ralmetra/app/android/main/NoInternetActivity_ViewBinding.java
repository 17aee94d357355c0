/*
 * Adds the placeholder view binding on top of the BaseActivity bindings, which the superclass
 * constructor sets up first.
 */
package de.ralmetra.app.android.main;

import android.view.View;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class NoInternetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NoInternetActivity target;

    public NoInternetActivity_ViewBinding(NoInternetActivity target, View source) {
        super(target, source);
        this.target = target;

        target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
    }

    @Override
    public final void unbind() {
        NoInternetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeholderView = null;
        // The superclass bindings are cleared only after this class's own field. A repeated call
        // throws at the check above and never reaches this point.
        super.unbind();
    }
}
