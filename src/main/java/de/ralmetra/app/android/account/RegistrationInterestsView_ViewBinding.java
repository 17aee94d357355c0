/*
 * Binds the interests view and newsletter description of the registration interests page. It also
 * hooks four newsletter checkboxes (beauty, family, offers, photo) to four separate checked-change
 * listener classes, each given this binding and the view. The description strings name the same
 * method, onNewsletterCheckChanged, for all four. The checkbox references are kept only so unbind
 * can detach the listeners in the same order they were set.
 */
package de.ralmetra.app.android.account;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.InterestsView;

public class RegistrationInterestsView_ViewBinding implements Unbinder
{
    private RegistrationInterestsView target;
    /**
     * Held as View; both the constructor and unbind cast them to CompoundButton, the type that
     * declares setOnCheckedChangeListener.
     */
    private View beautyCheckBox;
    private View familyCheckBox;
    private View offersCheckBox;
    private View photoCheckBox;

    public RegistrationInterestsView_ViewBinding(final RegistrationInterestsView target, final View view)
    {
        this.target = target;

        // These two are the only fields assigned on the view; the checkboxes have no fields there.
        target.interestsView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.interests_view, "field 'interestsView'", InterestsView.class);
        target.newsletterDescription = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.newsletter_description, "field 'newsletterDescription'", TextView.class);

        // If the id is missing, the required lookup fails first; if the view with this id is not a
        // compound button, the cast throws ClassCastException.
        CompoundButton checkBox = (CompoundButton) butterknife.internal.Utils.findRequiredView(view, R.id.newsletter_beauty, "method 'onNewsletterCheckChanged'");
        this.beautyCheckBox = checkBox;
        checkBox.setOnCheckedChangeListener(new BeautyNewsletterCheckedChangeListener(this, target));
        // The local checkBox variable is reused for each lookup, which is why each box is copied
        // into its own field before the variable is reassigned.
        checkBox = (CompoundButton) butterknife.internal.Utils.findRequiredView(view, R.id.newsletter_family, "method 'onNewsletterCheckChanged'");
        this.familyCheckBox = checkBox;
        checkBox.setOnCheckedChangeListener(new FamilyNewsletterCheckedChangeListener(this, target));
        checkBox = (CompoundButton) butterknife.internal.Utils.findRequiredView(view, R.id.newsletter_offers, "method 'onNewsletterCheckChanged'");
        this.offersCheckBox = checkBox;
        checkBox.setOnCheckedChangeListener(new OffersNewsletterCheckedChangeListener(this, target));
        checkBox = (CompoundButton) butterknife.internal.Utils.findRequiredView(view, R.id.newsletter_photo, "method 'onNewsletterCheckChanged'");
        this.photoCheckBox = checkBox;
        checkBox.setOnCheckedChangeListener(new PhotoNewsletterCheckedChangeListener(this, target));
    }

    @Override
    public final void unbind()
    {
        final RegistrationInterestsView registrationInterestsView = this.target;
        // A second unbind call throws here, before any field is touched.
        if (registrationInterestsView == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        registrationInterestsView.interestsView = null;
        registrationInterestsView.newsletterDescription = null;

        // Each listener is detached before its field is nulled; once a field is null, that box can
        // no longer be reached to detach it.
        CompoundButton checkBox = (CompoundButton) beautyCheckBox;
        checkBox.setOnCheckedChangeListener(null);
        this.beautyCheckBox = null;
        checkBox = (CompoundButton) familyCheckBox;
        checkBox.setOnCheckedChangeListener(null);
        familyCheckBox = null;
        checkBox = (CompoundButton) offersCheckBox;
        checkBox.setOnCheckedChangeListener(null);
        offersCheckBox = null;
        checkBox = (CompoundButton) photoCheckBox;
        checkBox.setOnCheckedChangeListener(null);
        photoCheckBox = null;
    }
}
