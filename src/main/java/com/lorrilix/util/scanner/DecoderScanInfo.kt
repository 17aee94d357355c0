/*
 * Holds one decoder detection, but equality and hashing use only the code's value and type.
 * Corners and detection instant are ignored, so repeated detections of one code at different
 * positions or times compare equal and collapse in sets.
 */
package com.lorrilix.util.scanner

import org.threeten.bp.Instant

data class DecoderScanInfo(val scannedCode: ScannedCode, val corners: ScannedCodeCorners, val detectionInstant: Instant) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DecoderScanInfo) {
            return false
        }

        if (scannedCode.value != other.scannedCode.value) {
            return false
        }

        if (scannedCode.type != other.scannedCode.type) {
            return false
        }

        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = scannedCode.value.hashCode()
        result = 31 * result + scannedCode.type.hashCode()
        return result
    }
}
