/*
 * Lists the four kinds of content a receipt custom section entry can hold.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections.data

enum class CustomSectionDataType {
    Text,
    KeyValue,
    Barcode,
    QrCode;
}
