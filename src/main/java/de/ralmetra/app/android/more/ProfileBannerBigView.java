/*
 * A profile banner with two modes. One shows the user's name, redeemed coupon count and saved
 * amount; the other shows edit fields for first name, last name and gender. The mode follows
 * ProfileEditModeEvent posts received while the view is attached. updateView stores the latest
 * profile, and the edit fields are filled from it. Validation and server error handling mark the
 * edit fields and move focus to the first faulty field. Save and restore keep both the profile and
 * the edit flag, then reapply the mode.
 */
package de.ralmetra.app.android.more;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.account.RegistrationNameView;
import de.ralmetra.app.android.account.RalmetraWebResult;
import de.ralmetra.app.android.account.event.ProfileEditModeEvent;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.view.GenderView;
import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;
import de.ralmetra.app.dao.model.UserProfile;

import icepick.Icepick;
import icepick.Icicle;

import java.util.List;

import org.parceler.Parcels;
import de.ralmetra.app.android.R;

public class ProfileBannerBigView extends LinearLayout {

    @BindView(R.id.edit_test_first_name)
    EditText editTestFirstName;

    @BindView(R.id.edit_test_second_name)
    EditText editTestSecondName;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.redeemed_coupons)
    TextView redeemedCoupons;

    @BindView(R.id.redeemed_coupons_text)
    TextView redeemedCouponsText;

    @BindView(R.id.amount_saved)
    TextView amountSaved;

    @BindView(R.id.gender_view)
    GenderView genderView;

    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;

    @BindView(R.id.amount_container)
    View amountContainer;

    @BindView(R.id.redeemed_container)
    View redeemedContainer;

    /**
     * Written and read through the Icepick helper in the same package, so it must not become
     * private.
     */
    @Icicle
    boolean inEditMode;

    /**
     * Null until updateView gets a non-null profile. Outside edit mode, getFirstName and
     * getSecondName read it, so calling them before then throws.
     */
    private UserProfile currentUserProfile;

    public ProfileBannerBigView(Context context) {
        super(context);
        init();
    }

    public ProfileBannerBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileBannerBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(2130903134, this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister in onDetachedFromWindow, so the subscription lasts only while
        // the view is attached.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    /**
     * Delivery on the main thread is required because changeEditMode changes views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ProfileEditModeEvent profileEditModeEvent) {
        changeEditMode(profileEditModeEvent.isEditMode());
    }

    private void changeEditMode(boolean isEditMode) {
        inEditMode = isEditMode;

        if (isEditMode) {
            // Child 1 of the switcher is shown while editing and child 0 otherwise, so the order
            // of its children in the layout decides which is which.
            viewSwitcher.setDisplayedChild(1);
            redeemedContainer.setVisibility(GONE);
            amountContainer.setVisibility(GONE);

            // With no stored profile yet, the edit fields keep whatever text they already hold.
            if (currentUserProfile != null) {
                editTestFirstName.setText(currentUserProfile.getFirstName());
                editTestSecondName.setText(currentUserProfile.getLastName());
                genderView.setGender(currentUserProfile.getGender());
            }
        } else {
            viewSwitcher.setDisplayedChild(0);
            redeemedContainer.setVisibility(VISIBLE);
            amountContainer.setVisibility(VISIBLE);
        }
    }

    public void updateView(UserProfile newUserProfile) {
        if (newUserProfile != null) {
            currentUserProfile = newUserProfile;

            // The format resource takes first name, then last name, as its two arguments.
            name.setText(String.format(getResources().getString(2131099981),
                    newUserProfile.getFirstName(),
                    newUserProfile.getLastName()));
            genderView.setGender(newUserProfile.getGender());

            int couponAmount = newUserProfile.getRedeemedCoupons();
            redeemedCoupons.setText(String.valueOf(couponAmount));
            // getQuantityText picks the plural form for couponAmount, so a count of 1 can get
            // different wording from 3 under the locale's plural rules.
            redeemedCouponsText.setText(getResources().getQuantityText(2131558410, couponAmount));

            amountSaved.setText(String.format(getContext().getString(2131099770), newUserProfile.getAmountSaved()));
        }
    }

    public String getFirstName() {
        // In edit mode this returns the typed text; otherwise it returns the stored profile's
        // value.
        return inEditMode ? editTestFirstName.getText().toString() : currentUserProfile.getFirstName();
    }

    public String getSecondName() {
        return inEditMode ? editTestSecondName.getText().toString() : currentUserProfile.getLastName();
    }

    public Gender getGender() {
        return genderView.getGender();
    }

    /**
     * A name is valid when it is non-null, non-empty and at most 255 characters. A 255-character
     * name passes and a 256-character one fails.
     */
    private boolean isNameValid(String name) {
        return !(TextUtils.isEmpty(name) || (name.length() > 255));
    }

    /**
     * Both names are always checked, so both errors can show at once. If only the last name fails,
     * valid is still true at that point, and the last name field takes focus.
     */
    public boolean validate() {
        boolean valid = true;
        Resources resources = getResources();

        String firstName = getFirstName();

        if (!isNameValid(firstName)) {
            RegistrationNameView.showErrorToTextView(editTestFirstName, resources.getString(2131099831));
            editTestFirstName.requestFocus();
            valid = false;
        }

        String secondName = getSecondName();

        if (!isNameValid(secondName)) {
            RegistrationNameView.showErrorToTextView(editTestSecondName, resources.getString(2131099832));
            if (valid) {
                editTestSecondName.requestFocus();
            }

            valid = false;
        }

        return valid;
    }

    /**
     * Only the properties "firstName" and "lastName" are handled; other errors are ignored and
     * leave the result false, as does a null list. A first-name error always takes focus. A
     * last-name error takes it only if nothing was handled before it, so for [lastName, firstName]
     * focus ends on the first name field.
     */
    public boolean handleEditWebErrors(RalmetraWebResult ralmetraWebResult) {
        boolean errorHandled = false;
        List<RalmetraWebError> errors = ralmetraWebResult.getErrors();

        if (errors != null) {
            for (RalmetraWebError error : errors) {
                if ("firstName".equals(error.getProperty())) {
                    RegistrationNameView.showErrorToTextView(editTestFirstName, error.getMessage());
                    editTestFirstName.requestFocus();
                    errorHandled = true;
                } else if ("lastName".equals(error.getProperty())) {
                    RegistrationNameView.showErrorToTextView(editTestSecondName, error.getMessage());
                    if (!errorHandled) {
                        editTestSecondName.requestFocus();
                    }
                    errorHandled = true;
                }
            }
        }

        return errorHandled;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Icepick wraps the superclass state together with inEditMode. That wrapped state and the
        // Parceler-wrapped profile are stored under the simple class names as keys, which restore
        // must read back unchanged.
        Parcelable superState = Icepick.saveInstanceState(this, super.onSaveInstanceState());
        Bundle state = new Bundle();
        state.putParcelable(UserProfile.class.getSimpleName(), Parcels.wrap(currentUserProfile));
        state.putParcelable(View.class.getSimpleName(), superState);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;

        // The superclass state and inEditMode are restored before the profile. changeEditMode then
        // runs last so it can fill the edit fields from the restored profile.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, (Parcelable) bundle.getParcelable(View.class.getSimpleName())));
        currentUserProfile = Parcels.unwrap(bundle.getParcelable(UserProfile.class.getSimpleName()));

        changeEditMode(inEditMode);
    }
}
