/*
 * Encodings for a receipt's return code: EAN, Code128 variants, QR, text, or Undefined.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.enums

enum class ReturnBarcodeType {
    Ean8,
    Ean13,
    Text,
    Qr,
    Barcode,
    Code128ABarcode,
    Code128BBarcode,
    Code128CBarcode,
    Undefined
}
