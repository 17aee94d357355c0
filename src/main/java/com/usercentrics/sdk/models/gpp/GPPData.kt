/*
 * Holds a GPP string with its decoded sections, one nullable entry per section, plus a TCF EU v2
 * flag. Equality and hashing are written by hand so the IntArray of applicable sections is
 * compared by its contents, not by reference, while the other fields use their own equals.
 */
package com.usercentrics.sdk.models.gpp

public data class GPPData(
    public val gppString: String,
    public val applicableSections: IntArray?,
    public val uspV1: USPV1Data?,
    public val usNational: USNationalData?,
    public val california: USStateData?,
    public val virginia: USStateData?,
    public val colorado: USStateData?,
    public val utah: USStateData?,
    public val connecticut: USStateData?,
    public val tcfEuV2: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GPPData) return false

        if (gppString != other.gppString) return false
        // Two null arrays count as equal and a null and a non-null array differ. Otherwise the
        // arrays are compared element by element, so [2, 7] equals a separately built [2, 7].
        if (applicableSections != null) {
            if (other.applicableSections == null) return false
            if (!applicableSections.contentEquals(other.applicableSections)) return false
        } else if (other.applicableSections != null) return false
        if (uspV1 != other.uspV1) return false
        if (usNational != other.usNational) return false
        if (california != other.california) return false
        if (virginia != other.virginia) return false
        if (colorado != other.colorado) return false
        if (utah != other.utah) return false
        if (connecticut != other.connecticut) return false
        if (tcfEuV2 != other.tcfEuV2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gppString.hashCode()
        // contentHashCode pairs with the contentEquals check above, so objects that are equal get
        // the same hash. A null array adds 0.
        result = 31 * result + (applicableSections?.contentHashCode() ?: 0)
        result = 31 * result + (uspV1?.hashCode() ?: 0)
        result = 31 * result + (usNational?.hashCode() ?: 0)
        result = 31 * result + (california?.hashCode() ?: 0)
        result = 31 * result + (virginia?.hashCode() ?: 0)
        result = 31 * result + (colorado?.hashCode() ?: 0)
        result = 31 * result + (utah?.hashCode() ?: 0)
        result = 31 * result + (connecticut?.hashCode() ?: 0)
        result = 31 * result + tcfEuV2.hashCode()
        return result
    }
}
