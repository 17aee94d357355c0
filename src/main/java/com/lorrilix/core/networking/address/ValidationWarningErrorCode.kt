/*
 * Codes for the warnings an address validation can report, three in all.
 */
package com.lorrilix.core.networking.address

enum class ValidationWarningErrorCode {
    NO_STREET_ADDRESS,
    CITY_DOES_NOT_MATCH,
    ZIP_CODE_DOES_NOT_MATCH
}
