/*
 * Screen for editing an existing child that adds unsubscribing on top of the shared save-child
 * screen. A tap on the unsubscribe button makes EditChildPresenter load the children. The
 * presenter then calls showUnsubscribeConfirm with a flag that is true when exactly one child is
 * loaded. The dialog's positive button calls back into the presenter, which ends with
 * onChildUnsubscribed or showStatusCodeError. The two listeners keep the activity and reach the
 * presenter through getPresenter, cast to the EditChildPresenter that createPresenter supplies.
 */
package de.ralmetra.app.android.babyworld.children;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.databinding.ChildActivityBinding;
import de.ralmetra.app.android.main.MainActivity;
import de.ralmetra.app.android.profile.ProfileActivity;

public class EditChildActivity extends SaveChildActivity implements EditChildDisplay {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Assigned in createBinding. It also serves as the anchor view for the status-code snackbar,
     * so that snackbar can only be shown after the binding exists.
     */
    private Button unsubscribeButton;

    /**
     * Assigned in createBinding and made visible in onCreate together with the unsubscribe button.
     */
    private View footerView;

    @Override
    protected Presenter createPresenter() {
        return new EditChildPresenter();
    }

    @Override
    protected ChildActivityBinding createBinding() {
        // The base binding is built first, so the unsubscribe button and footer can be read from
        // it before it is handed back to the caller.
        final ChildActivityBinding binding = super.createBinding();

        unsubscribeButton = binding.unsubscribeButton;
        unsubscribeButton.setOnClickListener(new ChildEditClickListener(this));
        footerView = binding.footer;

        return binding;
    }

    @Override
    public void showStatusCodeError() {
        // Anchored on the unsubscribe button, so this relies on createBinding having run.
        Snackbar.make(unsubscribeButton, R.string.babyworld_status_code_error, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onChildUnsubscribed(final boolean navigateToOnboarding) {
        // True starts MainActivity with the profile intent nested inside it. False just finishes
        // this screen.
        if (navigateToOnboarding) {
            final Intent intentDashboard = ProfileActivity.Intents.createIntent(this);
            final Intent intent = MainActivity.createDefaultIntent(this);
            // The profile intent rides inside the MainActivity intent under this key, so
            // MainActivity is the activity that actually starts.
            intent.putExtra("intent_extra_intent_forward", intentDashboard);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void hideKeyboard() {
        // finish only asks for the screen to close and does not end this method, so the short
        // toast with the instance-state-not-found message is still shown.
        finish();
        Toast.makeText(
                this,
                R.string.save_child_edit_instance_state_not_found,
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void showUnsubscribeConfirm(final boolean navigateToOnboarding) {
        final int message;
        // The flag picks the text: true selects babyworld_child_unsubscribe_text and false the
        // last_child variant. The same flag is passed on to the positive listener, so the later
        // unsubscribe knows which way to leave.
        if (navigateToOnboarding) {
            message = R.string.babyworld_child_unsubscribe_text;
        } else {
            message = R.string.babyworld_child_unsubscribe_text_last_child;
        }
        final DialogBuilder.Confirm confirm = DialogBuilder.confirm(this, message);
        confirm.setTitleRes(R.string.babyworld_child_unsubscribe_title);
        confirm.setPositiveButtonRes(R.string.babyworld_child_unsubscribe_dialog_unsubscribe);
        confirm.setPositiveListener(new UnsubscribeClickListener(this, navigateToOnboarding));
        confirm.show();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // These fields are still null until super.onCreate has run createBinding, so this call must
        // come before the visibility changes.
        super.onCreate(savedInstanceState);
        unsubscribeButton.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
    }

    /**
     * The unsubscribe button first asks the presenter whether this is the last child, which then
     * shows the matching confirm dialog.
     */
    static class ChildEditClickListener implements View.OnClickListener {
        private final EditChildActivity activity;

        ChildEditClickListener(EditChildActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            ((EditChildPresenter) activity.getPresenter()).checkIfLastChild();
        }
    }

    /**
     * Confirming the dialog unsubscribes the child.
     */
    static class UnsubscribeClickListener implements DialogInterface.OnClickListener {
        private final EditChildActivity activity;
        /**
         * Carried from the confirm dialog to unsubscribeChild and finally back to
         * onChildUnsubscribed.
         */
        private final boolean navigateToOnboarding;

        UnsubscribeClickListener(EditChildActivity activity, boolean navigateToOnboarding) {
            this.activity = activity;
            this.navigateToOnboarding = navigateToOnboarding;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ((EditChildPresenter) activity.getPresenter()).unsubscribeChild(navigateToOnboarding);
        }
    }
}
