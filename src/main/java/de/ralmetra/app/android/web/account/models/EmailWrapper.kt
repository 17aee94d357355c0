/*
 * Holds a single email address that may be null.
 */
package de.ralmetra.app.android.web.account.models

data class EmailWrapper(val email: String?)
