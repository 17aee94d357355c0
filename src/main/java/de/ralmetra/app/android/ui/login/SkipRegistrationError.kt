package de.ralmetra.app.android.ui.login

/**
 * Why continuing without registration failed: the legal notes could not be loaded, or the account
 * could not be created with them.
 */
sealed class SkipRegistrationError {
    data class LoadLegals(val throwable: Throwable) : SkipRegistrationError()
    data class CreateAAccount(val throwable: Throwable) : SkipRegistrationError()
}
