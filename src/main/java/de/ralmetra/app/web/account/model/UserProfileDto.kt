package de.ralmetra.app.web.account.model

/**
 * Returns a copy of this profile whose amountSaved is the absolute value.
 */
fun UserProfileDto.withAmountSavedAbsolute() = copy(amountSaved = kotlin.math.abs(amountSaved))
