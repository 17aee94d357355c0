/*
 * Binds the registration activity's loading view and toolbar. Touch events on the page indicator
 * go to a touch listener built from this binding and the activity. A touch listener is used rather
 * than a click listener, which is why the clickable-view accessibility lint warning is suppressed.
 * unbind clears both fields and the touch listener, then hands off to the base.
 */
package de.ralmetra.app.android.account;

import android.annotation.SuppressLint;
import android.view.View;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.view.RalmetraToolbar;

public class RegistrationActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private RegistrationActivity target;
    private View pageIndicatorView;

    @SuppressLint("ClickableViewAccessibility")
    public RegistrationActivity_ViewBinding(final RegistrationActivity target, final View source)
    {
        super(target, source);
        this.target = target;

        target.loadingView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ralmetra_toolbar, "field 'toolbar'", RalmetraToolbar.class);
        // The indicator is kept only as a plain View for the listener; no activity field is
        // assigned from it.
        View view =  butterknife.internal.Utils.findRequiredView(source, R.id.indicator, "method 'onPageIndicatorTouch'");
        pageIndicatorView = view;
        //noinspection AndroidLintClickableViewAccessibility
        view.setOnTouchListener(new RegistrationPageIndicatorTouchListener(this, target));
    }

    @Override
    public final void unbind()
    {
        RegistrationActivity activity = this.target;
        // A second unbind call throws here, because target is nulled on the next line.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.loadingView = null;
        activity.toolbar = null;
        // Clearing the touch listener drops its references to this binding and the activity.
        pageIndicatorView.setOnTouchListener(null);
        pageIndicatorView = null;
        super.unbind();
    }
}
