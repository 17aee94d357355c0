/*
 * Dispatches clicks inside the email check dialog by id: 0 dismisses it, 1 forwards to the
 * dialog's confirmListener, and any other id forwards to its dialogCallback.
 */
package de.ralmetra.app.android.ui.login;

import android.view.View;

public final class LoginEmailCheckDialogClickListener implements View.OnClickListener {
    // Selects which of the merged listener bodies runs.
    public final int id;
    /**
     * Its listeners are read on every click, so ones assigned after construction are still seen.
     */
    public final LoginEmailCheckDialog dialog;

    public LoginEmailCheckDialogClickListener(LoginEmailCheckDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                {
                    LoginEmailCheckDialogClickListener listener = this.dialog.confirmListener;
                    // Either listener may be unset; then the click does nothing and the dialog is
                    // not dismissed.
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    return;
                }
            default:
                {
                    LoginButtonClickListener listener = this.dialog.dialogCallback;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    return;
                }
        }
    }
}
