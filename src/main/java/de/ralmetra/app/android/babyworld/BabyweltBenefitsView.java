/*
 * Scroll view shown as the Babywelt benefits fallback, implementing the benefits display. After
 * inflation it binds its title, subtitle and button from the layout binding, and
 * showRegistrationOffer then fills them for the given fallback state. The birthday dialogs call
 * back into the presenter to restart the birthday uploader. The open methods start the child
 * activities from the view's context.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.children.AddChildActivity;
import de.ralmetra.app.android.babyworld.registration.ChildActivity;
import de.ralmetra.app.android.core.BirthdayUploader;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.databinding.BabyweltBenefitsFallbackBinding;

public class BabyweltBenefitsView extends ScrollView implements BabyweltBenefitsDisplay {

    /**
     * Bound in onFinishInflate and null before that, so showRegistrationOffer must not run
     * earlier.
     */
    TextView titleText;
    /**
     * Must be assigned before a birthday dialog runs its callback, since both callbacks
     * dereference it.
     */
    BabyworldPresenter presenter;
    TextView subtitleText;
    Button button;

    public BabyweltBenefitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the view's own context, and the view itself as the root view for the uploader.
     */
    @Override
    public BirthdayUploader createBirthdayUploader(final UserProfileEntity userProfile) {
        return createBirthdayUploader(getContext(), userProfile, this);
    }

    @Override
    public void showInvalidBirthday() {
        // When the error dialog runs its callback, the birthday uploader is initialised again
        // through the presenter.
        showErrorDialog(
                getContext(),
                () -> presenter.initBirthdayUploader()
        );
    }

    @Override
    public void showEmailConfirmationMessage(boolean success) {
        // Both outcomes show a short Snackbar anchored on this view; only the text differs.
        if (success) {
            Snackbar.make(
                    this,
                    getResources().getText(R.string.babywelt_benefits_email_confirmation_success),
                    Snackbar.LENGTH_SHORT
            ).show();
        } else {
            Snackbar.make(
                    this,
                    getResources().getText(R.string.babywelt_benefits_email_confirmation_error),
                    Snackbar.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public void showMissingBirthday() {
        showInfoDialog(
                getContext(),
                () -> presenter.initBirthdayUploader()
        );
    }

    /**
     * Fills the fallback for a profile that has no Babywelt membership yet: a private (P) account
     * gets the offer text and a button that starts the registration, the other states only the
     * text for their account type.
     */
    public void showRegistrationOffer(final BabyworldPresenter.FallbackScreen state) {
        if (state == BabyworldPresenter.FallbackScreen.P) {
            titleText.setText(R.string.babyworld_benefits_status_absent_partner);
            subtitleText.setText(R.string.babyworld_benefits_status_absent_bullet_intention_one);
            button.setText(R.string.babyworld_benefits_status_button_absent_partner);
            // The click goes through openChildActivity, the same route as the display method.
            button.setOnClickListener(view -> openChildActivity());
            button.setVisibility(View.VISIBLE);
        } else {
            // B gets the business text, and every other non-P state gets the welcome label.
            titleText.setText(state == BabyworldPresenter.FallbackScreen.B
                    ? R.string.babyworld_benefits_status_absent_business
                    : R.string.babyworld_welcome_label_text);
            // Clears the subtitle and hides the button, so nothing from an earlier P call stays on
            // screen.
            subtitleText.setText(null);
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void openChildActivity() {
        getContext().startActivity(ChildActivity.createStartIntent(getContext()));
    }

    @Override
    public void openAddChildActivity() {
        getContext().startActivity(AddChildActivity.createStartIntent(getContext()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final BabyweltBenefitsFallbackBinding binding = BabyweltBenefitsFallbackBinding.bind(this);
        button = binding.button;
        titleText = binding.title;
        subtitleText = binding.subtitle;
    }

    /**
     * The three overrides at the end repeat the interface defaults' delegation, with this view as
     * the display.
     */
    @Override
    public void showInfoDialog(Context context, Runnable callback) {
        BabyweltBaseDisplayDefaults.showInfoDialog(this, context, callback);
    }

    @Override
    public BirthdayUploader createBirthdayUploader(Context context, UserProfileEntity profile, View rootView) {
        return BabyweltBaseDisplayDefaults.createBirthdayUploader(this, context, profile, rootView);
    }

    @Override
    public void showErrorDialog(Context context, Runnable callback) {
        BabyweltBaseDisplayDefaults.showErrorDialog(this, context, callback);
    }
}
