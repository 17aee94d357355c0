package de.ralmetra.app.android.login;

import android.view.View;

/**
 * Keeps the login container where the overlay's state puts it whenever the container is laid out
 * again: in view while visible, below the overlay while hidden, without animation.
 */
final class LoginLayoutChangeListener implements View.OnLayoutChangeListener {
    private final LoginView loginView;

    LoginLayoutChangeListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (loginView.isVisible()) {
            LoginView.showWithoutAnimation(loginView, 0);
        } else {
            LoginView.hideWithoutAnimation(loginView, 0);
        }
    }
}
