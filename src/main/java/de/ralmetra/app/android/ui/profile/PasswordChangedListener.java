/*
 * Enables the delete button of the password step only while the password view holds text, and
 * checks again on each change notification.
 */
package de.ralmetra.app.android.ui.profile;

import android.text.TextUtils;

import de.ralmetra.app.android.ui.account.PasswordView;
import de.ralmetra.app.android.ui.shared.ChangedListener;

public final class PasswordChangedListener implements ChangedListener {
    public final DeleteAccountActivity.Adapter.EnterPasswordViewHolder holder;
    public final PasswordView passwordView;

    public PasswordChangedListener(DeleteAccountActivity.Adapter.EnterPasswordViewHolder holder,
                            PasswordView passwordView) {
        this.holder = holder;
        this.passwordView = passwordView;
    }

    @Override
    public void onChanged() {
        // TextUtils.isEmpty is true for both null and a zero-length password, so either one
        // disables the button.
        holder.getViewBinding().buttonDelete.setEnabled(!TextUtils.isEmpty(passwordView.getPassword()));
    }
}
