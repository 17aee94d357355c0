/*
 * Holds the decoded US national GPP section: integer notice, opt-out and MSPA fields, two
 * list-valued sensitive-data and child-consent fields, and an optional GPC flag. Equality and
 * hashing list every field by hand. A field added to the constructor must be added to both
 * methods, or equal objects could get different hashes.
 */
package com.usercentrics.sdk.models.gpp

public data class USNationalData(
    public val version: Int,
    public val sharingNotice: Int,
    public val saleOptOutNotice: Int,
    public val sharingOptOutNotice: Int,
    public val targetedAdvertisingOptOutNotice: Int,
    public val sensitiveDataProcessingOptOutNotice: Int,
    public val sensitiveDataLimitUseNotice: Int,
    public val saleOptOut: Int,
    public val sharingOptOut: Int,
    public val targetedAdvertisingOptOut: Int,
    public val sensitiveDataProcessing: List<Int>,
    public val knownChildSensitiveDataConsents: List<Int>?,
    public val personalDataConsents: Int,
    public val mspaCoveredTransaction: Int,
    public val mspaOptOutOptionMode: Int,
    public val mspaServiceProviderMode: Int,
    public val gpc: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is USNationalData) return false
        if (version != other.version) return false
        if (sharingNotice != other.sharingNotice) return false
        if (saleOptOutNotice != other.saleOptOutNotice) return false
        if (sharingOptOutNotice != other.sharingOptOutNotice) return false
        if (targetedAdvertisingOptOutNotice != other.targetedAdvertisingOptOutNotice) return false
        if (sensitiveDataProcessingOptOutNotice != other.sensitiveDataProcessingOptOutNotice) return false
        if (sensitiveDataLimitUseNotice != other.sensitiveDataLimitUseNotice) return false
        if (saleOptOut != other.saleOptOut) return false
        if (sharingOptOut != other.sharingOptOut) return false
        if (targetedAdvertisingOptOut != other.targetedAdvertisingOptOut) return false
        // Lists compare element by element, unlike the IntArrays in the other GPP models, so no
        // contentEquals is needed. [1, 0] equals another [1, 0].
        if (sensitiveDataProcessing != other.sensitiveDataProcessing) return false
        // Nullable list: null equals only null. An empty list and null are different.
        if (knownChildSensitiveDataConsents != other.knownChildSensitiveDataConsents) return false
        if (personalDataConsents != other.personalDataConsents) return false
        if (mspaCoveredTransaction != other.mspaCoveredTransaction) return false
        if (mspaOptOutOptionMode != other.mspaOptOutOptionMode) return false
        if (mspaServiceProviderMode != other.mspaServiceProviderMode) return false
        if (gpc != other.gpc) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field. An Int hashes to its own value, so
        // version 1 and sharingNotice 2 give 1*31+2 = 33 so far. Overflow wraps silently, which is
        // harmless for hashing.
        var result = version.hashCode()
        result = 31 * result + sharingNotice.hashCode()
        result = 31 * result + saleOptOutNotice.hashCode()
        result = 31 * result + sharingOptOutNotice.hashCode()
        result = 31 * result + targetedAdvertisingOptOutNotice.hashCode()
        result = 31 * result + sensitiveDataProcessingOptOutNotice.hashCode()
        result = 31 * result + sensitiveDataLimitUseNotice.hashCode()
        result = 31 * result + saleOptOut.hashCode()
        result = 31 * result + sharingOptOut.hashCode()
        result = 31 * result + targetedAdvertisingOptOut.hashCode()
        result = 31 * result + sensitiveDataProcessing.hashCode()
        // Writing the null case out as 0 gives the same result as Kotlin's nullable hashCode used
        // for gpc below.
        result = 31 * result + (knownChildSensitiveDataConsents?.hashCode() ?: 0)
        result = 31 * result + personalDataConsents.hashCode()
        result = 31 * result + mspaCoveredTransaction.hashCode()
        result = 31 * result + mspaOptOutOptionMode.hashCode()
        result = 31 * result + mspaServiceProviderMode.hashCode()
        // gpc is nullable. Kotlin's Any?.hashCode() returns 0 for null, so no explicit null check
        // is needed.
        result = 31 * result + gpc.hashCode()
        return result
    }
}
