/*
 * Runs one of two steps chosen by kind. Kind 0 requires a non-empty password String and returns it
 * unchanged. Any other kind maps a retrofit Response to a DeleteAccountResult.
 */
package de.ralmetra.app.android.business.account;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import retrofit2.Response;

public final class AccountDeleteCallable implements Callable {
    public final int kind;
    public final Object value;

    public AccountDeleteCallable(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                String password = (String) this.value;
                // TextUtils.isEmpty treats null and "" alike, so both throw the same exception.
                if (TextUtils.isEmpty(password)) {
                    throw new IllegalArgumentException("No password");
                }
                return password;
            default:
                // Every nonzero kind, negative ones included, lands here. Only status 401 maps to
                // WRONG_PASSWORD, so 403 or 500 give UNKNOWN_ERROR.
                return ((Response) this.value).code() == 401 ? AccountManager.DeleteAccountResult.WRONG_PASSWORD : AccountManager.DeleteAccountResult.UNKNOWN_ERROR;
        }
    }
}
