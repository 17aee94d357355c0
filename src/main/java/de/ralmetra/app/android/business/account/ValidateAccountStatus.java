package de.ralmetra.app.android.business.account;

/**
 * Indicates the result status when validating an account.
 */
public enum ValidateAccountStatus {

	/**
	 * Declaration order fixes ordinal(), so reordering changes any stored or compared ordinals.
	 */
	SUCCESS,
	NO_ACCOUNT_FOUND,
	ERROR_REGISTERED_ACCOUNT_EXISTS

}
