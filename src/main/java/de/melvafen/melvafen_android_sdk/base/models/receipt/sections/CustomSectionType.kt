/*
 * Receipt section kinds that a CustomSection names in its section field, plus an Undefined value.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.sections

enum class CustomSectionType {
    Head,
    Lines,
    PaymentDetails,
    VatDetails,
    AdditionalData,
    Buyer,
    FooterText,
    TseInformation,
    AfterSalesCoupons,
    HospitalityInformation,
    Undefined
}
