package de.ralmetra.app.android.ui.profile.address

/**
 * Declared with no members, so instances carry no state.
 */
class AddressValidationResultHandler
