/*
 * Lists the code types the scanner distinguishes. For each type it derives whether it is a linear
 * barcode, the identifier sent to the backend and the image resource to show.
 */
package com.lorrilix.util.scanner

import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider

enum class ScannedCodeType {
    CODE_128,
    QR,
    EAN_13,
    EAN_8,
    ITF,
    UPC_A,
    UPC_E,
    RSS_EXPANDED,
    AZTEC,
    NFC,
    UNKNOWN;

    /**
     * QR, AZTEC, NFC and UNKNOWN are not barcodes.
     */
    val isBarcode: Boolean
        get() = when (this) {
            CODE_128,
            EAN_8,
            EAN_13,
            UPC_A,
            UPC_E,
            ITF,
            RSS_EXPANDED -> true
            else -> false
        }

    /**
     * This is the constant's name itself, so renaming a constant changes its identifier.
     */
    val backendIdentifier: String
        get() = name

    /**
     * QR and AZTEC get their own images. Every other type, NFC and UNKNOWN included, shows the
     * barcode image.
     */
    val drawableRes: Int
        get() = LorrilixImageProvider.instance.getImageResId(
            when (this) {
                QR -> LorrilixImage.QR_CODE
                AZTEC -> LorrilixImage.AZTEC_CODE
                else -> LorrilixImage.BARCODE
            }
        )
}
