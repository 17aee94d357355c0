/*
 * Holds one US state's decoded GPP section, keyed by stateCode. Several fields are nullable where
 * a state may not carry them. Equality and hashing are written by hand so the two IntArray fields
 * compare by contents. Every other field compares with ==, and both methods must cover the same
 * fields to stay consistent.
 */
package com.usercentrics.sdk.models.gpp

public data class USStateData(
    public val stateCode: String,
    public val version: Int,
    public val saleOptOutNotice: Int,
    public val sharingOptOutNotice: Int?,
    public val targetedAdvertisingOptOutNotice: Int,
    public val saleOptOut: Int,
    public val sharingOptOut: Int?,
    public val targetedAdvertisingOptOut: Int,
    public val sensitiveDataProcessing: IntArray?,
    public val knownChildSensitiveDataConsents: IntArray?,
    public val personalDataConsents: Int?,
    public val mspaCoveredTransaction: Int,
    public val mspaOptOutOptionMode: Int,
    public val mspaServiceProviderMode: Int,
    public val gpc: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is USStateData) return false
        if (stateCode != other.stateCode) return false
        if (version != other.version) return false
        if (saleOptOutNotice != other.saleOptOutNotice) return false
        // Nullable Int comparison: null equals only null, and otherwise the values are compared.
        if (sharingOptOutNotice != other.sharingOptOutNotice) return false
        if (targetedAdvertisingOptOutNotice != other.targetedAdvertisingOptOutNotice) return false
        if (saleOptOut != other.saleOptOut) return false
        if (sharingOptOut != other.sharingOptOut) return false
        if (targetedAdvertisingOptOut != other.targetedAdvertisingOptOut) return false
        // Arrays need contentEquals, since == on IntArray compares references. Two nulls match,
        // and exactly one null makes the objects differ.
        if (sensitiveDataProcessing != null) {
            if (other.sensitiveDataProcessing == null) return false
            if (!sensitiveDataProcessing.contentEquals(other.sensitiveDataProcessing)) return false
        } else if (other.sensitiveDataProcessing != null) return false
        if (knownChildSensitiveDataConsents != null) {
            if (other.knownChildSensitiveDataConsents == null) return false
            if (!knownChildSensitiveDataConsents.contentEquals(other.knownChildSensitiveDataConsents)) return false
        } else if (other.knownChildSensitiveDataConsents != null) return false
        if (personalDataConsents != other.personalDataConsents) return false
        if (mspaCoveredTransaction != other.mspaCoveredTransaction) return false
        if (mspaOptOutOptionMode != other.mspaOptOutOptionMode) return false
        if (mspaServiceProviderMode != other.mspaServiceProviderMode) return false
        if (gpc != other.gpc) return false
        return true
    }

    override fun hashCode(): Int {
        var result = stateCode.hashCode()
        // Adding the Int directly equals adding its hashCode. For example, a stateCode hash of 10
        // and version 1 give 10*31+1 = 311.
        result = 31 * result + version
        result = 31 * result + saleOptOutNotice
        // Kotlin's hashCode on a nullable Int returns 0 for null, so an absent value still hashes.
        result = 31 * result + sharingOptOutNotice.hashCode()
        result = 31 * result + targetedAdvertisingOptOutNotice.hashCode()
        result = 31 * result + saleOptOut.hashCode()
        result = 31 * result + sharingOptOut.hashCode()
        result = 31 * result + targetedAdvertisingOptOut.hashCode()
        // contentHashCode matches the contentEquals used above. A null array contributes 0.
        result = 31 * result + (sensitiveDataProcessing?.contentHashCode() ?: 0)
        result = 31 * result + (knownChildSensitiveDataConsents?.contentHashCode() ?: 0)
        result = 31 * result + personalDataConsents.hashCode()
        result = 31 * result + mspaCoveredTransaction.hashCode()
        result = 31 * result + mspaOptOutOptionMode.hashCode()
        result = 31 * result + mspaServiceProviderMode.hashCode()
        result = 31 * result + gpc.hashCode()
        return result
    }
}
