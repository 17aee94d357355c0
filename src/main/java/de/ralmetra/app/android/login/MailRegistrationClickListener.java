package de.ralmetra.app.android.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click handler of LoginView_ViewBinding for the mail login button: calls LoginView.startMailRegistration.
 */
final class MailRegistrationClickListener extends DebouncingOnClickListener {
    private final LoginView target;

    MailRegistrationClickListener(LoginView_ViewBinding binding, LoginView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.startMailRegistration();
    }
}
