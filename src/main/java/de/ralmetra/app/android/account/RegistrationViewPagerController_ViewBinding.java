/*
 * Assigns the page indicator, steps text and view pager of the registration pager controller from
 * a root view, and clears them again on unbind. No listeners are attached, so unbind only has to
 * null the fields.
 */
package de.ralmetra.app.android.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;

public class RegistrationViewPagerController_ViewBinding implements Unbinder
{
    private RegistrationViewPagerController target;

    public RegistrationViewPagerController_ViewBinding(final RegistrationViewPagerController target, final View view)
    {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view is not of the requested
        // type.
        target.pageIndicator = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.indicator, "field 'pageIndicator'", CirclePageIndicator.class);
        target.stepsTextView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.steps, "field 'stepsTextView'", TextView.class);
        // The pager is taken from the view with id s0_scrollview and must be a RalmetraViewPager.
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.s0_scrollview, "field 'viewPager'", RalmetraViewPager.class);
    }

    @Override
    public final void unbind()
    {
        final RegistrationViewPagerController registrationViewPagerController = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (registrationViewPagerController == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        registrationViewPagerController.pageIndicator = null;
        registrationViewPagerController.stepsTextView = null;
        registrationViewPagerController.viewPager = null;
    }
}
