/*
 * Names three modes for how a QR code's content is read.
 */
package com.lorrilix.core.scanning

enum class QRCodeParseMode {
    AS_EAN,
    AS_PRODUCT_NUMBER,
    AS_NFC_ID
}
