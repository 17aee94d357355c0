/*
 * Encodes state sections as a field segment plus, when includeOptOutSegment is set, a dot and an
 * opt-out segment; parseSection reads both back and records whether the second segment existed, so
 * a parse-then-encode round trip keeps the same segment count.
 */
package com.usercentrics.gpp.core.sections

import com.usercentrics.gpp.core.encoder.Base64Url
import com.usercentrics.gpp.core.model.FieldDefinition

abstract class UsStateSection : AbstractGppSection() {

    var optOutFlag: Boolean = false
    var includeOptOutSegment = true

    final override fun getFieldDefinitions(): List<FieldDefinition> = sectionFields

    abstract val sectionFields: List<FieldDefinition>

    final override fun encode(): String {
        var result = Base64Url.encode(encodeFields())

        // Optional second segment: "01" followed by the opt-out flag bit
        if (includeOptOutSegment) {
            val optOutSegment = "01${if (optOutFlag) "1" else "0"}"
            result += ".${Base64Url.encode(optOutSegment)}"
        }

        return result
    }

    fun parseSection(encoded: String) {
        val parts = encoded.split(".")
        decodeFields(Base64Url.decode(parts[0]))

        if (parts.size > 1) {
            val optOutBits = Base64Url.decode(parts[1])
            // Index 2 skips the "01" prefix that encode writes, so a decoded "011" sets the flag
            // and "010" clears it.
            optOutFlag = optOutBits[2] == '1'
            includeOptOutSegment = true
        } else {
            includeOptOutSegment = false
        }
    }
}
