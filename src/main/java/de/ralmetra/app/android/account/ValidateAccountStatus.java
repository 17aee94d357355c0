/*
 * Possible outcomes of an account check: success, no account found, or an already registered
 * account.
 */
package de.ralmetra.app.android.account;

public enum ValidateAccountStatus {
    SUCCESS,
    NO_ACCOUNT_FOUND,
    ERROR_REGISTERED_ACCOUNT_EXISTS
}
