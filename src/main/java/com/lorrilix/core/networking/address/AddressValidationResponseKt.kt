/*
 * Maps a ValidationWarning to text from string resources, read through the ContextProvider
 * context. A missing street gets its own message, a city or zip mismatch offers the suggestion,
 * and every other case gets the generic text.
 */
@file:JvmName("AddressValidationResponseKt")

package com.lorrilix.core.networking.address

import com.lorrilix.core.R
import com.lorrilix.util.util.ContextProvider

internal val ValidationWarning.warningMessage: String
    get() = when (errorCode) {
        ValidationWarningErrorCode.NO_STREET_ADDRESS -> {
            ContextProvider.context.getString(R.string.validation_warning_no_street_address)
        }
        ValidationWarningErrorCode.CITY_DOES_NOT_MATCH,
        ValidationWarningErrorCode.ZIP_CODE_DOES_NOT_MATCH -> {
            if (recoverySuggestion != null) {
                ContextProvider.context.getString(R.string.validation_warning_did_you_mean, recoverySuggestion)
            } else {
                ContextProvider.context.getString(R.string.validation_warning_generic)
            }
        }
        else -> ContextProvider.context.getString(R.string.validation_warning_generic)
    }
