package de.ralmetra.app.android.ui.account;

import de.ralmetra.app.android.ui.shared.ChangedListener;

public final class RegistrationChangedListener implements ChangedListener {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged() {
        // Type 0 expects a RegistrationActivity target. Any other type expects a
        // RegistrationPasswordView, and the cast fails otherwise.
        switch(this.type) {
            case 0:
                ((RegistrationActivity) target).configureToolbar();
                return;
            default:
                // Copies the password input into the display model.
                final RegistrationPasswordView view = (RegistrationPasswordView) target;
                // Without a password view, visibility falls back to false and the password to ""
                // before listeners are notified.
                // The model keeps the password in street and its visibility in newsletterOptIn, the
                // fields RegistrationPasswordView.bind reads them back from.
                final PasswordView passwordView = view.getPasswordView();
                view.getDisplayModel().setNewsletterOptIn(passwordView != null ? passwordView.getPasswordVisible() : false);
                view.getDisplayModel().setStreet(passwordView != null ? passwordView.getPassword() : "");
                view.getDisplayModel().notifyChanged();
                return;
        }
    }

    public RegistrationChangedListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
}
