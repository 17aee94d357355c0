package de.ralmetra.app.android.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click handler of LoginView_ViewBinding for the sign-in button (without registration): calls LoginView.startWithoutRegistration.
 */
final class WithoutRegistrationClickListener extends DebouncingOnClickListener {
    private final LoginView target;

    WithoutRegistrationClickListener(LoginView_ViewBinding binding, LoginView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.startWithoutRegistration();
    }
}
