package com.usercentrics.sdk

import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose

internal data class SpecialPurposeProps(
    val purpose: TCFSpecialPurpose
) {
    // The checked flags are fixed: never checked, legitimate interest always checked.
    override fun hashCode(): Int {
        // Only purpose varies, so this hash stays consistent with the generated equals, which
        // compares purpose alone.
        var result = false.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + purpose.hashCode()
        return result
    }

    override fun toString(): String =
        "SpecialPurposeProps(checked=false, legitimateInterestChecked=true, purpose=$purpose)"
}
