/*
 * Dismisses the held dialog when it is cancelled, for example by the back button or a touch
 * outside it.
 */
package de.ralmetra.app.android.ui.login;

import android.content.DialogInterface;

public final class LoginEmailCheckDialogCancelListener implements DialogInterface.OnCancelListener {
    public final LoginEmailCheckDialog dialog;

    public LoginEmailCheckDialogCancelListener(LoginEmailCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}
