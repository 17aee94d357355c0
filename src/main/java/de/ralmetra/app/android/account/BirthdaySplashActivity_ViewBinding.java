/*
 * Binds the birthday splash screen's loading view and image into the activity and sends clicks on
 * its button to a listener built from this binding and the activity. The constructor does all
 * lookups after the base binding has run. unbind undoes them in the same order, then hands off to
 * the base class.
 */
package de.ralmetra.app.android.account;

import android.view.View;
import android.widget.ImageView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class BirthdaySplashActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private BirthdaySplashActivity target;
    private View buttonView;

    public BirthdaySplashActivity_ViewBinding(final BirthdaySplashActivity target, final View source)
    {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or has another type, so
        // both fields are non-null after construction.
        target.loadingView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.splash = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", ImageView.class);
                // The button has no field on the activity; it is kept in buttonView only so unbind
                // can remove its listener.
                View view = butterknife.internal.Utils.findRequiredView(source, R.id.button, "method 'onButtonClick'");
        buttonView = view;
        view.setOnClickListener(new BirthdaySplashButtonClickListener(this, target));
    }

    @Override
    public final void unbind()
    {
        BirthdaySplashActivity activity = this.target;
        // target is cleared first, so a second unbind call throws here instead of reaching the
        // fields that were already nulled.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        activity.loadingView = null;
        activity.splash = null;
        // Removing the listener drops the references it holds to this binding and the activity.
        buttonView.setOnClickListener(null);
        buttonView = null;
        super.unbind();
    }
}
