package de.ralmetra.app.android.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click handler of LoginView_ViewBinding for the overlay's root view (a tap outside the login container): calls LoginView.onOuterLayoutClick.
 */
final class OuterLayoutClickListener extends DebouncingOnClickListener {
    private final LoginView target;

    OuterLayoutClickListener(LoginView_ViewBinding binding, LoginView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onOuterLayoutClick();
    }
}
